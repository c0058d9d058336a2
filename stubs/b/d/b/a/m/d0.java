package b.d.b.a.m;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' task. Its listeners (b_4) run once it is complete, on their
 * executors.
 */
public final class d0<T> extends h<T> {

    /** A queue of listeners; a(Activity) gives the one kept for an activity. */
    public static final class a_2 {
        final List<s> a = new ArrayList<>();

        public static a_2 a(Activity activity) {
            return new a_2();
        }

        public synchronized void a(s listener) {
            a.add(listener);
        }
    }

    public final a_2 b_4 = new a_2();
    private boolean complete;
    private T result;
    private Exception exception;

    synchronized void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        f();
    }

    @Override
    public synchronized boolean d() {
        return complete && exception == null;
    }

    @Override
    public synchronized T b() {
        // A failed task throws IllegalStateException wrapping its exception here, where Play
        // services' Task throws RuntimeExecutionException, and a task that is not yet complete
        // returns null here instead of throwing IllegalStateException.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception a() {
        return exception;
    }

    @Override
    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(a())) {
            throw exceptionType.cast(a());
        }
        return b();
    }

    /** Runs the queued listeners once the task is complete. */
    public void f() {
        List<s> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            synchronized (b_4) {
                ready = new ArrayList<>(b_4.a);
                b_4.a.clear();
            }
        }
        for (s listener : ready) {
            listener.a(this);
        }
    }

    public d0<T> a(Executor executor, d<T> listener) {
        b_4.a(new s<>(executor, listener));
        f();
        return this;
    }

    public d0<T> a(Executor executor, f<T> listener) {
        return a(executor, (d<T>) task -> {
            if (task.d()) {
                listener.onSuccess(task.b());
            }
        });
    }
}
