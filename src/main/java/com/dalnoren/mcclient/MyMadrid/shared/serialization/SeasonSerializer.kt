/*
 * Reads and writes a Season as one JSON string, with the text format owned by Season's
 * decodeString and encodeString.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SeasonSerializer : KSerializer<Season?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("seasonDescriptor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Season? {
        // Any null result comes from Season.decodeString; blank input is not filtered here as it
        // is in MatchStatusSerializer.
        return Season.decodeString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Season?) {
        // A null season is written as an explicit null.
        if (value == null) {
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.encodeString())
        }
    }
}
