// Stand-in for Firebase Performance (com.google.firebase.perf.network): hands on the plain connection.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
