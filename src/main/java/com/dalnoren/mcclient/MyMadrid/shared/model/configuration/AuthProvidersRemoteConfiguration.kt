/*
 * Groups settings for email-password, Google and Apple providers; each may be null, the default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AuthProvidersRemoteConfiguration(
    val emailPassword: AuthProviderRemoteConfiguration? = null,
    val google: AuthProviderRemoteConfiguration? = null,
    val apple: AuthProviderRemoteConfiguration? = null
)
