/*
 * Names given to each auth destination; AUTH equals the graph route.
 */
package com.lorneza.sdk.auth.ui.navigation

object DestinationNames {
    const val AUTH_SIGN = "auth_sign"
    const val AUTH = "auth"
    const val AUTH_PASSWORD = "auth_password"
}
