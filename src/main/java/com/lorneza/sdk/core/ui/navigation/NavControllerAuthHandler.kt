package com.lorneza.sdk.core.ui.navigation

/**
 * Consulted only for destinations whose authRequired is true.
 */
internal interface NavControllerAuthHandler {
    /**
     * Submits a login request to the application.
     */
    fun doLogin()

    /**
     * Checks if the current user is unauthenticated.
     *
     * @return True if the current user is unauthenticated, false otherwise.
     */
    fun isUnauthenticated(): Boolean
}
