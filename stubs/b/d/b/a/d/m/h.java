package b.d.b.a.d.m;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stand-in for Google Play services' pending result that is completed by its creator.
 */
public final class h<R> extends BasePendingResult<R> {
    public h(e client) {
    }
}
