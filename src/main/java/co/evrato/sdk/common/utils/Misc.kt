package co.evrato.sdk.common.utils

/**
 * Small helpers for logs.
 */
object Misc {
    /** A map of int arrays as text, e.g. {a=[1, 2]}. */
    @JvmStatic
    fun getDebugString(map: Map<String, IntArray>?): String =
        map?.entries?.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value.contentToString()}" } ?: "null"
}
