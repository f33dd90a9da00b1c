/*
 * Describes the remote configuration as read from a local file through kotlinx.serialization,
 * grouping environment, version, third-party, media, profile, competition, auth and preseason
 * settings into nested entities that the decoder fills together.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.serialization.SeasonSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode to null. The JSON key "rmTeams" lands in
 * rmSquads, and rankSeason is decoded by SeasonSerializer.
 */
@Serializable
data class RemoteConfigurationLocalEntity(
    val env: String? = null,
    val configuration: VersionRemoteConfigurationLocalEntity? = null,
    val thirdParty: ThirdPartyRemoteConfigurationLocalEntity? = null,
    val calendarSeasonAmount: String? = null,

    @Serializable(with = SeasonSerializer::class)
    val rankSeason: Season? = null,
    val rmtvLinks : RMTVRemoteConfigurationLocalEntity? = null,
    val radio: RadioRemoteConfigurationLocalEntity? = null,
    val profile: ProfileRemoteConfigurationLocalEntity? = null,
    @SerialName("rmTeams")
    val rmSquads: RmSquadsRemoteConfigurationLocalEntity? = null,
    val competitions: CompetitionsRemoteConfigurationLocalEntity? = null,
    val auth: AuthRemoteConfigurationLocalEntity? = null,

    val preseason: Map<String, PreseasonSquadRemoteConfigurationLocalEntity>? = null,
)
