package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Function reference for MemberDeserializer.loadFunction
 */
internal val loadFunction: (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor =
    MemberDeserializer::loadFunction
