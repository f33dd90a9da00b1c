package co.evrato.sdk.common.models

/**
 * Immutable value grouping a signature string, user id and timestamp.
 */
data class Signature(
	val signature: String,
	val userId: String,
	val timestamp: Long
)
