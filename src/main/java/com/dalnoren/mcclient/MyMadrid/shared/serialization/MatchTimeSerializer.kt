/*
 * Reads and writes a MatchTime as a single string, leaving the text format to MatchTime's own
 * decodeString and encodeString.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MatchTimeSerializer : KSerializer<MatchTime?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("matchTimeDescriptor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MatchTime? {
        // MatchTime.decodeString decides whether a given string gives null; nothing is checked
        // here first.
        return MatchTime.decodeString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: MatchTime?) {
        // A null value is written as an explicit null.
        if (value == null) {
            encoder.encodeNull()
        } else {
            // Unlike MatchStatusSerializer, this serializer does not use an empty string to mark
            // absence.
            encoder.encodeString(value.encodeString())
        }
    }
}
