/*
 * Holds three nullable Boolean flags decoded from remote configuration JSON, and each one stays
 * null when its key is absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class RMSquadShowInRemoteConfigurationApiEntityResponse(
    val home: Boolean? = null,
    val calendar: Boolean? = null,
    val rank: Boolean? = null
)
