// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): hands on the plain connection, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
