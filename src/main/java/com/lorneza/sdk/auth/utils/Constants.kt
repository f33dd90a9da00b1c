/*
 * Holds compile-time string constants shared across the auth package.
 */
package com.lorneza.sdk.auth.utils

object Constants {
    const val REDIRECT_URL_KEY = "redirectUrl"
}
