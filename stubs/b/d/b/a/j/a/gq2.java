package b.d.b.a.j.a;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for Google Mobile Ads' media content, holding its delegate a_5.
 */
public final class gq2 implements MediaContent {
    public final Object a_5;

    public gq2(Object delegate) {
        this.a_5 = delegate;
    }
}
