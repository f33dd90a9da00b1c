/*
 * Holds a squad's remote configuration as decoded by kotlinx.serialization: two identifiers, two
 * Boolean settings and a nested showIn object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the payload decode to null instead of
 * failing.
 */
@Serializable
data class RMSquadRemoteConfigurationApiEntityResponse(
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val matchArea: Boolean? = null,
    val tickets: Boolean? = null,
    val showIn: RMSquadShowInRemoteConfigurationApiEntityResponse? = null
)
