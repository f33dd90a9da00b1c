package app.firestore.timestamp

import com.google.firebase.Timestamp

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for Timestamp.nanoseconds. get casts its receiver to Timestamp, so any other
 * type throws.
 */
object TimestampNanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds
}
