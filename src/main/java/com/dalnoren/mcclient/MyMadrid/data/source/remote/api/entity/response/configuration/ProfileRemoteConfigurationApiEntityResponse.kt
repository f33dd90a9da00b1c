/*
 * Decodes the remote profile configuration into one optional tier setting each for member and
 * madridista.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ProfileRemoteConfigurationApiEntityResponse(
    val member : ProfileTierRemoteConfigurationApiEntityResponse? = null,
    val madridista : ProfileTierRemoteConfigurationApiEntityResponse? = null
)
