package util.serialization

import db.CollectionCapacity
import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

// Serialization proxy for a map: writes a zero flags byte, the size and then each key and value;
// readResolve replaces it with the map when it is read back.
internal class SerializedMapHolder(): Externalizable {

    /**
     * Filled by readExternal on the read side; read back only through readResolve.
     */
    var map: Map<Any?, Any?> = mapOf()

    /**
     * Swaps the deserialized holder for the plain map, so readers never see this class.
     */
    private fun readResolve(): Any {
        return this.map
    }

    /**
     * The field order here must match readExternal exactly: flags byte, size, then alternating
     * keys and values.
     */
    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0)
        output.writeInt(this.map.size)
        for((k, v) in this.map.entries) {
            output.writeObject(k)
            output.writeObject(v)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        // Any non-zero flags byte is rejected rather than skipped.
        if(flags.toInt() != 0) {
            throw InvalidObjectException("Unsupported flags value: $flags")
        }
        val size = input.readInt()
        // A negative size is rejected before it reaches the builder.
        if(size < 0) {
            throw InvalidObjectException("Illegal size value: $size.")
        }

        val builder = CollectionCapacity.createMapBuilder<Any?, Any?>(size)
        repeat(size) {
            val key = input.readObject()
            val value = input.readObject()
            builder[key] = value
        }
        this.map = CollectionCapacity.build(builder)
    }

    companion object {
        /**
         * Changing this value makes streams written earlier unreadable.
         */
        private const val serialVersionUID: Long = 0
    }
}
