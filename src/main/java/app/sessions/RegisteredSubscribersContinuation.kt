/*
 * Stores the resume point and locals of a suspended getRegisteredSubscribers call. When the
 * awaited result arrives, invokeSuspend records it here and calls the same function again, passing
 * this object as its continuation. The mutable fields carry state between those calls, and label
 * holds the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sessions

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

import java.util.Iterator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

/**
 * Holds the suspended state of [FirebaseSessionsDependencies.getRegisteredSubscribers].
 */
internal class RegisteredSubscribersContinuation(
    private val dependencies: FirebaseSessionsDependencies,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var mutex: Mutex? = null
    var name: SessionSubscriber.Name? = null
    var pending: Map<*, *>? = null
    var subscribers: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var value: Any? = null
    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(newResult: Result<Any?>): Any? {
        result = newResult
        // Sets the sign bit while keeping the resume point in the low bits; for example label 2
        // becomes -2147483646.
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation as its state
        val registeredSubscribers =
            dependencies::getRegisteredSubscribers as (Continuation<Any?>) -> Any?
        return registeredSubscribers(this)
    }
}
