/*
 * Serializable preseason squad settings; decoding requires competitionName, while a missing
 * enabled becomes false and missing ids become null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class PreseasonSquadRemoteConfigurationLocalEntity(
    val enabled: Boolean? = false,
    val matchFocusId: String? = null,
    val evratoId: String? = null,
    val competitionName: Map<String, String>
)
