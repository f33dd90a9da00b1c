/*
 * Wraps a fixed, possibly null, receiver descriptor in a fun-interface lambda that returns that
 * same descriptor on every call.
 */
package app.reflect2

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor

fun interface ReceiverParameterLambda : () -> ReceiverParameterDescriptor? {
    operator override fun invoke(): ReceiverParameterDescriptor?
}

fun ReceiverParameterLambda(receiver: ReceiverParameterDescriptor?, kind: Int): ReceiverParameterLambda {
    return ReceiverParameterLambda { receiver }
}
