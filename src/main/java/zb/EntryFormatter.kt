package zb

/**
 * [EntryFormatter] is a function object that formats a [Map.Entry] by converting its key and value
 * into a single [String] of the form `key=value`.
 *
 * ## It handles different types of values, including arrays:
 * - Primitive arrays (BooleanArray, CharArray, ByteArray, ShortArray, IntArray, FloatArray,
 *   LongArray, DoubleArray) are converted using their `contentToString()` methods.
 * - Non-primitive arrays (Array<*>) are converted using [Array.contentToString].
 * - Other types are converted using their default `toString()` method.
 */
internal object EntryFormatter : Function1<Map.Entry<String, Any>, String> {
    override fun invoke(entry: Map.Entry<String, Any>): String {
        val key = entry.key
        val value = entry.value
        // Arrays are printed by content rather than identity, and each primitive array type needs
        // its own branch.
        val valueStr = when (value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }
        // For example, key "ids" with an IntArray of 1 and 2 gives "ids=[1, 2]".
        return "$key=$valueStr"
    }
}
