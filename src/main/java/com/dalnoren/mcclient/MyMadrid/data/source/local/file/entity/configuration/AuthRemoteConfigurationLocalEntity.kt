/*
 * Groups an enabled flag, provider settings and help info into one serializable auth
 * configuration.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Null defaults let any of the three keys be missing when decoding.
 */
@Serializable
data class AuthRemoteConfigurationLocalEntity(
    val enabled: Boolean? = null,
    val providers: AuthProvidersRemoteConfigurationLocalEntity? = null,
    val helpInfo: AuthHelpInfoRemoteConfigurationLocalEntity? = null
)
