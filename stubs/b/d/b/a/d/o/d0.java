package b.d.b.a.d.o;

import com.google.android.gms.common.api.internal.BasePendingResult;

import b.d.b.a.b.a.d.b_2;
import b.d.b.a.b.a.d.c;
import b.d.b.a.d.m.n.k;
import b.d.b.a.m.i;

/**
 * Stand-in for Google Play services' bridge from a pending sign-in result to a task: a success
 * completes the task with the account, a failure with the status's exception.
 */
public final class d0 implements BasePendingResult.a_2 {
    private final i<Object> source;
    private final b_2.a_2 converter;
    private final r.b_2 statusConverter;

    public d0(k pendingResult, i source, b_2.a_2 converter, r.b_2 statusConverter) {
        this.source = source;
        this.converter = converter;
        this.statusConverter = statusConverter;
    }

    @Override
    public void a(Object result) {
        c signInResult = (c) result;
        if (signInResult.a.p()) {
            source.b(converter.a(signInResult));
        } else {
            source.a(statusConverter.a(signInResult.a));
        }
    }
}
