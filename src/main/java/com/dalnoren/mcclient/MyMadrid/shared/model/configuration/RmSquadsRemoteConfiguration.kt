/*
 * Groups one RMSquadRemoteConfiguration per squad, held in five named nullable slots.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

/**
 * Any slot defaults to null, so callers can pass only the squads they have.
 */
data class RmSquadsRemoteConfiguration(
    val mensFootballFirst: RMSquadRemoteConfiguration? = null,
    val mensFootballCastilla: RMSquadRemoteConfiguration? = null,
    val mensFootballAcademyU19: RMSquadRemoteConfiguration? = null,
    val womensFootball: RMSquadRemoteConfiguration? = null,
    val mensBasket: RMSquadRemoteConfiguration? = null
)
