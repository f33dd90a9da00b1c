/*
 * Options for launching the web login; each field has a default, so callers pass only the values
 * that differ.
 */
package com.lorneza.sdk.auth

import android.content.Context

data class RMAuthWebLoginProperties(
    val userName: String? = null,
    val isSocial: Boolean = false,
    val launchOnChromeTabs: Boolean = false,
    val consentCookies: String? = null,
    val context: Context? = null
)
