/*
 * Models the remote configuration payload as a serializable data class whose nested sections are
 * separate response types; every property is nullable with a null default, so keys absent from the
 * payload decode to null rather than causing a missing-field error.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.serialization.SeasonSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * rankSeason is converted through SeasonSerializer, rmSquads is bound to the serial name rmTeams,
 * and preseason holds one squad entry per string key.
 */
@Serializable
data class RemoteConfigurationApiEntityResponse(
    val env: String? = null,
    val configuration: VersionRemoteConfigurationApiEntityResponse? = null,
    val thirdParty: ThirdPartyRemoteConfigurationApiEntityResponse? = null,
    val calendarSeasonAmount: String? = null,
    @Serializable(with = SeasonSerializer::class)
    val rankSeason: Season? = null,
    val rmtvLinks: RMTVRemoteConfigurationApiEntityResponse? = null,
    val radio: RadioRemoteConfigurationApiEntityResponse? = null,
    val competitions: CompetitionsRemoteConfigurationApiEntityResponse? = null,
    val profile: ProfileRemoteConfigurationApiEntityResponse? = null,
    @SerialName("rmTeams")
    val rmSquads: RmSquadsRemoteConfigurationApiEntityResponse? = null,
    val auth: AuthRemoteConfigurationApiEntityResponse? = null,
    val preseason: Map<String, PreseasonSquadRemoteConfigurationApiEntityResponse>? = null,
)
