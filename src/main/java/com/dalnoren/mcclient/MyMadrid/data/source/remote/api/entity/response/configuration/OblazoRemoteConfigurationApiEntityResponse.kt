/*
 * Deserializable response holding one enabled flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * enabled has no default, so decoding fails without it.
 */
@Serializable
data class OblazoRemoteConfigurationApiEntityResponse(
    val enabled: Boolean
)
