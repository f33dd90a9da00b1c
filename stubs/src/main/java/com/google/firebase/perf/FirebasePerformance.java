// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which no registry the build
// reaches serves: hands out named traces that time themselves locally; nothing is sent anywhere.
// Only the members the app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
