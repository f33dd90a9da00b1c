/*
 * Groups five squads (first, Castilla, academy U19, women's football and men's basketball) under
 * one shared squad configuration type.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

/**
 * Each squad entry defaults to null when it is not supplied.
 */
data class RmSquadsRemoteConfigurationEntity(
	val mensFootballFirst: RMSquadRemoteConfigurationEntity? = null,
	val mensFootballCastilla: RMSquadRemoteConfigurationEntity? = null,
	val mensFootballAcademyU19: RMSquadRemoteConfigurationEntity? = null,
	val womensFootball: RMSquadRemoteConfigurationEntity? = null,
	val mensBasket: RMSquadRemoteConfigurationEntity? = null
)
