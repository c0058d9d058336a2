package b.d.b.a.j.a;

import android.widget.ImageView;

/**
 * Stand-in for Google Mobile Ads' media view scale-type callback.
 */
public interface k2 {
    void a(ImageView.ScaleType scaleType);
}
