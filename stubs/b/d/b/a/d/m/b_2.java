package b.d.b.a.d.m;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' ApiException: the failed status.
 */
public class b_2 extends Exception {
    public final Status a;

    public b_2(Status status) {
        super(status.b + ": " + status);
        this.a = status;
    }
}
