/*
 * Holds three optional provider configuration entries, decoded from remote configuration with
 * kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Each entry defaults to null, so input that omits a provider key still decodes.
 */
@Serializable
data class AuthProvidersRemoteConfigurationApiEntityResponse (
    val emailPassword: AuthProviderRemoteConfigurationApiEntityResponse? = null,
    val google: AuthProviderRemoteConfigurationApiEntityResponse? = null,
    val apple: AuthProviderRemoteConfigurationApiEntityResponse? = null,
)
