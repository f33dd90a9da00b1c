/*
 * Holds one required enabled flag from remote configuration; JSON without that key fails to
 * decode.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AppCenterRemoteConfigurationApiEntityResponse(
    val enabled: Boolean
)
