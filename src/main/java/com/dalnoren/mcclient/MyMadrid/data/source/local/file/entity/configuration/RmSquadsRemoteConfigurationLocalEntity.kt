/*
 * Groups the remote configuration of five squads, each held as an optional entry of the same type.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a squad missing from the serialized data decodes as null
 * instead of failing.
 */
@Serializable
data class RmSquadsRemoteConfigurationLocalEntity (
        val mensFootballFirst: RMSquadRemoteConfigurationLocalEntity? = null,
        val mensFootballCastilla: RMSquadRemoteConfigurationLocalEntity? = null,
        val mensFootballAcademyU19: RMSquadRemoteConfigurationLocalEntity? = null,
        val womensFootball: RMSquadRemoteConfigurationLocalEntity? = null,
        val mensBasket: RMSquadRemoteConfigurationLocalEntity? = null,
)
