/*
 * Holds optional auth settings for the email/password, Google and Apple providers in one
 * serializable object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Null defaults let a provider's key be absent when decoding; that provider then stays null.
 */
@Serializable
data class AuthProvidersRemoteConfigurationLocalEntity(
    val emailPassword: AuthProviderRemoteConfigurationLocalEntity? = null,
    val google: AuthProviderRemoteConfigurationLocalEntity? = null,
    val apple: AuthProviderRemoteConfigurationLocalEntity? = null
)
