package co.evrato.sdk.common.models

/**
 * Immutable value holding one token string, with data-class equality.
 */
data class Credentials (
	val token: String
)
