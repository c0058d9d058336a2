package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' pending result: holds one result and tells its listeners
 * when it is set, or at once when they are added after that.
 */
public abstract class BasePendingResult<R> {

    public interface a_2 {
        void a(Object result);
    }

    private R result;
    private boolean ready;
    private final List<a_2> listeners = new ArrayList<>();

    public final void a(R result) {
        List<a_2> waiting;
        synchronized (this) {
            this.result = result;
            ready = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (a_2 listener : waiting) {
            listener.a(result);
        }
    }

    public final void a(a_2 listener) {
        synchronized (this) {
            if (!ready) {
                listeners.add(listener);
                return;
            }
        }
        listener.a(result);
    }
}
