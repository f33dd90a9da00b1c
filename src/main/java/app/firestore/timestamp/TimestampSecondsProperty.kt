package app.firestore.timestamp

import com.google.firebase.Timestamp

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for Timestamp.seconds. A receiver that is not a Timestamp makes get throw.
 */
object TimestampSecondsProperty : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).seconds
}
