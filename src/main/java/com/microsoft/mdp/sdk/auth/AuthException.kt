/*
 * Represents authentication failures as exceptions that carry a message and an integer code. An
 * instance can be built from an AppAuth AuthorizationException, copying its description and code,
 * or from a message with an optional code. The companion holds preset instances for common
 * failures. These are single shared objects created once, so their stack traces point to where the
 * companion was first initialized, not to where they are thrown.
 */
package com.microsoft.mdp.sdk.auth

import net.openid.appauth.AuthorizationException

class AuthException : Exception {

    companion object {
        /**
         * The only preset built from an AuthorizationException; the others keep code -1.
         */
        val USER_CANCELED_AUTH_FLOW_EXCEPTION =
            AuthException(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW)

        val REDIRECT_URI_NOT_REGISTERED_ERROR = AuthException(
            "redirectUri is not handled by any activity in this app!"
                    + " Ensure that the mdpAuthRedirectScheme in your build.gradle file"
                    + " is correctly configured, or that an appropriate intent filter"
                    + " exists in your app manifest."
        )

        val REDIRECT_INTENT_NOT_PRESENT = AuthException("redirect intent received is null. Ensure there is a valid browser installed in the device")

        val SSO_LOGIN_FAILED = AuthException("unable to login user with SSO data")

        val UNAUTHORIZED_PACKAGE = AuthException("application package is not authorized to perform login operations. Use SSO feature to obtain a valid token")

        val LOGIN_FAILED = AuthException("error when login user")
    }

    /**
     * Defaults to -1 and can be changed only by this class's constructors.
     */
    var code = -1
        private set

    /**
     * The message is the AuthorizationException's errorDescription, which can be null.
     */
    constructor(e: AuthorizationException) : super(e.errorDescription) {
        code = e.code
    }

    constructor(message: String, code: Int = -1) : super(message) {
        this.code = code
    }
}
