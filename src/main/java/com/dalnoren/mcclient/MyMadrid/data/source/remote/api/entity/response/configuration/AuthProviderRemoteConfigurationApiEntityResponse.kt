/*
 * Decodes a nullable enabled flag from remote configuration; an absent key gives null, not false.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AuthProviderRemoteConfigurationApiEntityResponse(val enabled: Boolean? = null)
