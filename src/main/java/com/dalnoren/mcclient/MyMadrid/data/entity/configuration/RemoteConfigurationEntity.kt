/*
 * Gathers the remote configuration into one value, nesting a separate entity for each area:
 * version, third-party, media links, radio, profile, squads, competitions, auth and preseason;
 * calendarSeasonAmount is held as a String, not a number.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RadioRemoteConfigurationEntity

/**
 * All properties are nullable and default to null, so any section may be absent and callers must
 * handle that before use.
 */
data class RemoteConfigurationEntity(
	val env: String? = null,
	val configuration: VersionRemoteConfigurationEntity? = null,
	val thirdParty: ThirdPartyRemoteConfigurationEntity? = null,
	val calendarSeasonAmount: String? = null,
	val rankSeason: Season? = null,
	val rmtvLinks: RMTVRemoteConfigurationEntity? = null,
	val radio: RadioRemoteConfigurationEntity? = null,
	val profile: ProfileRemoteConfigurationEntity? = null,
	val rmSquads: RmSquadsRemoteConfigurationEntity? = null,
	val competitions: CompetitionsRemoteConfigurationEntity? = null,
	val auth: AuthRemoteConfigurationEntity? = null,
	val preseason: List<PreseasonSquadRemoteConfigurationEntity>? = null
)
