package com.dalnoren.mcclient.MyMadrid.shared.serialization

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * 
 * Custom Boolean serializer to support strings as a boolean values, e.g. "true" / "false" string values
 * will be converted to a boolean value true/false
 *
 */
@Serializer(forClass = Boolean::class)
object BooleanSerializer : KSerializer<Boolean> {
    /**
     * Reads the value as a string and matches "true"/"y" or "false"/"n" in any case. Any other
     * string yields false instead of throwing. Locale.ROOT keeps case folding independent of the
     * device locale.
     */
    override fun deserialize(decoder: Decoder): Boolean {
        return when (decoder.decodeString().lowercase(Locale.ROOT)) {
            "true","y" -> true
            "false","n" -> false
            else -> { print("passing error"); false }
        }
    }

    /**
     * Writes a real boolean, so a "y" that was read in is written back as true.
     */
    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "booleanDescriptor",
        PrimitiveKind.BOOLEAN)
}
