/*
 * Argument keys; USERNAME must match the password route's placeholder.
 */
package com.lorneza.sdk.auth.ui.navigation

object DestinationArgs {
    const val REDIRECT_TO = "redirectTo"
    const val USERNAME = "userName"
}
