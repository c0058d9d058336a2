package b.d.b.a.m;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' completion listener that runs on an executor.
 */
public final class s<T> {
    private final Executor executor;
    private final d<T> listener;

    public s(Executor executor, d<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(h<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
