// Stand-in for Firebase Performance's Kotlin extension (com.google.firebase:firebase-perf-ktx):
// Firebase.performance gives the stand-in FirebasePerformance.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
