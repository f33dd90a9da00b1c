/*
 * Header names and marker strings used when interceptors inspect and add request headers.
 */
package com.lorneza.sdk.core.data.network.request

object CommonHeaders {
    const val B2C_AUTHORIZATION = "B2C-Authorization: true"
    const val B2B_AUTHORIZATION = "B2B-Authorization: true"
    const val SESSION_CHECK = "SESSION-CHECK"
    const val SKIP_SESSION_CHECK = "SKIP-SESSION-CHECK: true"
}
