/*
 * Converts GenderType to and from a JSON string, leaving the mapping in both directions to the
 * toGender and toGenderString extensions.
 */
package com.dalnoren.mcclient.MyMadrid.shared.serialization

import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.toGender
import com.dalnoren.mcclient.MyMadrid.shared.model.toGenderString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GenderSerializer : KSerializer<GenderType> {

    override fun deserialize(decoder: Decoder): GenderType {
        return decoder.decodeString().toGender()
    }

    override fun serialize(encoder: Encoder, value: GenderType) {
        encoder.encodeString(
            value.toGenderString()
        )
    }

    /**
     * Declared as a primitive string, so formats encode the value as a plain string rather than as
     * a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "sportMatchSideDescriptor",
        PrimitiveKind.STRING)
}
