package co.evrato.sdk.common.interfaces

/**
 * Messages between the app and a page: a one-way message, or a request answered within a timeout.
 */
interface Communicable {
    fun sendMessage(action: String, payload: Map<String, Any?>)

    fun sendRequest(
        action: String,
        payload: Map<String, Any?>,
        timeout: Long,
        completion: (Result<Map<String, Any?>>) -> Unit
    )

    companion object {
        const val DEFAULT_TIMEOUT: Long = 10_000
    }
}
