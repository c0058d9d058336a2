package b.d.b.a.d.m.n;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stand-in for Google Play services' API call: b() does the work and sets the result.
 */
public abstract class c<R> extends BasePendingResult<R> {
    public abstract void b();
}
