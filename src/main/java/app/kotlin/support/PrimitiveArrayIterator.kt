/*
 * Iterates one of six container types through a single Iterator<Any?>, with each constructor
 * overload fixing an integer kind code that hasNext and next dispatch on. Byte, int, long and
 * short arrays yield their elements as unsigned values, so a byte of -1 comes out as the UByte
 * 255, while object arrays and lists yield elements unchanged. index starts at 0 and advances only
 * when next returns an element.
 */
package app.kotlin.support

import kotlin.collections.AbstractList

open class PrimitiveArrayIterator : Iterator<Any?> {
    private val array: Any?
    private var index = 0
    /**
     * Codes are 0 byte, 1 int, 2 long, 3 short, 4 list and 5 object array; any other code is
     * handled as an object array.
     */
    private val arrayKind: Int

    constructor(array: Array<*>) {
        this.arrayKind = 5
        this.array = array
    }

    constructor(array: ByteArray) {
        this.arrayKind = 0
        this.array = array
    }

    constructor(array: IntArray) {
        this.arrayKind = 1
        this.array = array
    }

    constructor(array: LongArray) {
        this.arrayKind = 2
        this.array = array
    }

    constructor(array: ShortArray) {
        this.arrayKind = 3
        this.array = array
    }

    constructor(array: AbstractList<*>) {
        this.arrayKind = 4
        this.array = array
    }

    override fun hasNext(): Boolean {
        return when (arrayKind) {
            0 -> { index < (array as ByteArray).size }

            1 -> { index < (array as IntArray).size }

            2 -> { index < (array as LongArray).size }

            3 -> { index < (array as ShortArray).size }

            4 -> { index < (array as AbstractList<*>).size }

            else -> { index < (array as Array<*>).size }
        }
    }

    override fun next() : Any? {
        return when (arrayKind) {
            0 -> (array as ByteArray).let { if (index >= it.size) throw NoSuchElementException(index.toString()) else it[index++].toUByte() }

            1 -> (array as IntArray).let { if (index >= it.size) throw NoSuchElementException(index.toString()) else it[index++].toUInt() }

            2 -> (array as LongArray).let { if (index >= it.size) throw NoSuchElementException(index.toString()) else it[index++].toULong() }

            3 -> (array as ShortArray).let { if (index >= it.size) throw NoSuchElementException(index.toString()) else it[index++].toUShort() }

            4 -> if (hasNext()) (array as AbstractList<*>)[index++] else throw NoSuchElementException()
            else -> {
                // The failed access has already incremented index, so it is stepped back to keep
                // hasNext and later calls consistent.
                try { (array as Array<*>)[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
            }
        }
    }
}
