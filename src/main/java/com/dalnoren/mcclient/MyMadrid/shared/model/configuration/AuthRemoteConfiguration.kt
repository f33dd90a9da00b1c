/*
 * Holds the remote authentication settings; every field is nullable and defaults to null when
 * absent.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AuthRemoteConfiguration(
    val enabled: Boolean? = null,
    val providers: AuthProvidersRemoteConfiguration? = null,
    val helpInfo: AuthHelpInfoRemoteConfiguration? = null,
)
