/*
 * Deserializes the preseason squad remote configuration block.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Only competitionName is required; if enabled, matchFocusId or evratoId are missing, they fall
 * back to false or null instead of failing.
 */
@Serializable
data class PreseasonSquadRemoteConfigurationApiEntityResponse (
    val enabled: Boolean? = false,
    val matchFocusId: String? = null,
    val evratoId: String? = null,
    val competitionName: Map<String, String>
)
