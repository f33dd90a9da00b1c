/*
 * Maps a MatchStatus to and from a plain JSON string, using an empty string to stand for no
 * status.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.toMatchStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class MatchStatusSerializer : KSerializer<MatchStatus?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("matchStatusDescriptor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MatchStatus? {
        val decodeString = decoder.decodeString()
        // isBlank treats both "" and "  " as no status, so the empty string written for null reads
        // back as null; any other text goes to toMatchStatus.
        return if (decodeString.isBlank()) null else decodeString.toMatchStatus()
    }

    override fun serialize(encoder: Encoder, value: MatchStatus?) {
        encoder.encodeString(value?.value ?: "")
    }
}
