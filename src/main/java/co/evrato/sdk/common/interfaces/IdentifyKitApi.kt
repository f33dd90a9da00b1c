package co.evrato.sdk.common.interfaces

/**
 * The signed-in user an experience may ask for (identify requests from the page).
 */
interface IdentifyKitApi {
    fun getUserData(): Map<String, Any?>?
}
