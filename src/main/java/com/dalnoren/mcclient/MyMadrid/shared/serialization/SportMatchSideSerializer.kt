/*
 * Stores a SportMatchSide as a plain JSON string, converting in both directions through the
 * toSportMatchSide and toSportMatchSideString extensions from the model package.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportMatchSideString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SportMatchSideSerializer : KSerializer<SportMatchSide> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("sportMatchSideDescriptor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SportMatchSide {
        // Unlike the other string serializers here, the type is not nullable, so whatever text
        // arrives goes to toSportMatchSide as it is, with no blank check.
        return decoder.decodeString().toSportMatchSide()
    }

    override fun serialize(encoder: Encoder, value: SportMatchSide) {
        encoder.encodeString(value.toSportMatchSideString())
    }
}
