/*
 * Wraps a map of response values, and a missing key reads as an empty string.
 */
package co.evrato.sdk.common.models

data class ResponseData(
	val data: Map<String, Any>
) {
	operator fun get(key: String): Any {
		return data.get(key) ?: ""
	}
}
