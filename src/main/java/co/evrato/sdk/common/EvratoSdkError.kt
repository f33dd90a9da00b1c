package co.evrato.sdk.common

import co.evrato.sdk.common.models.ErrorType

/**
 * An error of the SDK: its type, the exception behind it if any, and details (e.g. the request
 * and error code of a resource that failed to load).
 */
class EvratoSdkError(
    val type: ErrorType,
    val exception: Exception? = null,
    val info: Map<String, Any?>? = null
) : Exception(type.name, exception) {
    override fun toString(): String = "EvratoSdkError(type=$type, exception=$exception, info=$info)"
}
