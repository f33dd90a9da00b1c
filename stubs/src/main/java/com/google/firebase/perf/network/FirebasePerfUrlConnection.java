// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which Maven Central does
// not serve. Only the members the app calls; nothing is measured or sent.
package com.google.firebase.perf.network;

/**
 * Instruments URL connections for network tracing; here the connection is returned as it is.
 */
public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
