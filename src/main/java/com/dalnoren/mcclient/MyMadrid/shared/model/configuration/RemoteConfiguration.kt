/*
 * Holds one configuration snapshot as a single immutable value that groups per-area sections, such
 * as version, third-party, radio, profile, squads, competitions and authentication settings.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.RadioRemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.shared.model.Season

/**
 * Every property is nullable and defaults to null, so RemoteConfiguration() builds an empty
 * instance and each reader must handle a missing section.
 */
data class RemoteConfiguration(
    val env: String? = null,
    val configuration: VersionRemoteConfiguration? = null,
    val thirdParty: ThirdPartyRemoteConfiguration? = null,
    val calendarSeasonAmount: Int? = null,
    val rankSeason: Season? = null,
    val rmtvLinks: RMTVRemoteConfiguration? = null,
    val radio: RadioRemoteConfiguration? = null,
    val profile: ProfileRemoteConfiguration? = null,
    val rmSquads: RmSquadsRemoteConfiguration? = null,
    val competitions: CompetitionsRemoteConfiguration? = null,
    val auth: AuthRemoteConfiguration? = null,
    val preseason: List<PreseasonSquadRemoteConfiguration>? = null
)
