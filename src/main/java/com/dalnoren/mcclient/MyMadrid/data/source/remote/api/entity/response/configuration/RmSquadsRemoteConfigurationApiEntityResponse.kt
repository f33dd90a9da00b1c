/*
 * Holds optional remote configuration entries for five squads, decoded from serialized data by
 * kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input lacking a squad's key still decodes, leaving that squad
 * null.
 */
@Serializable
data class RmSquadsRemoteConfigurationApiEntityResponse (
    val mensFootballFirst : RMSquadRemoteConfigurationApiEntityResponse? = null,
    val mensFootballCastilla : RMSquadRemoteConfigurationApiEntityResponse? = null,
    val mensFootballAcademyU19 : RMSquadRemoteConfigurationApiEntityResponse? = null,
    val womensFootball : RMSquadRemoteConfigurationApiEntityResponse? = null,
    val mensBasket : RMSquadRemoteConfigurationApiEntityResponse? = null
)
