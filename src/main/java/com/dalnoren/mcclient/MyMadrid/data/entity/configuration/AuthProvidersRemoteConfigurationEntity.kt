/*
 * Groups three optional entries of the single-flag provider type, one each for emailPassword,
 * google and apple.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AuthProvidersRemoteConfigurationEntity(
    val emailPassword: AuthProviderRemoteConfigurationEntity? = null,
    val google: AuthProviderRemoteConfigurationEntity? = null,
    val apple: AuthProviderRemoteConfigurationEntity? = null
)
