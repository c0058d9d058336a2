package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Stand-in for Firebase's instance id. No messaging server can be reached here, so asking for the
 * id always fails.
 */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<String> getInstanceId() {
        return new Task<>(null, new IOException("No Firebase messaging server is reachable from this build"));
    }
}
