/*
 * Decodes a remote configuration section that holds only a required on/off flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class LavaRemoteConfigurationApiEntityResponse(
    val enabled: Boolean
)
