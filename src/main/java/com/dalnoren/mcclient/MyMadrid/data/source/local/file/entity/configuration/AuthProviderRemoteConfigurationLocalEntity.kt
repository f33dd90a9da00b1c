/*
 * Serializable holder for an optional enabled flag, which defaults to null when the key is
 * missing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AuthProviderRemoteConfigurationLocalEntity(
    val enabled: Boolean? = null,
)
