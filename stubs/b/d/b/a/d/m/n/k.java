package b.d.b.a.d.m.n;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stand-in for Google Play services' wrapper of a pending result.
 */
public final class k<R> {
    public final BasePendingResult<R> a;

    public k(BasePendingResult<R> pendingResult) {
        this.a = pendingResult;
    }
}
