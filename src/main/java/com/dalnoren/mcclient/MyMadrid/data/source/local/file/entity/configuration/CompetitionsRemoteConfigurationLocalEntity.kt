/*
 * Defines a kotlinx-serializable record holding one string per competition, covering men's,
 * women's, academy and basketball teams.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * All thirteen fields are non-null and have no defaults, so decoding fails unless every key is
 * present.
 */
@Serializable
data class CompetitionsRemoteConfigurationLocalEntity(
    val mensLiga: String,
    val mensChampions: String,
    val mensCup: String,
    val mensSuperCup: String,
    val mensWorldCup: String,
    val mensFriendlies: String,
    val womensLiga: String,
    val womensChampions: String,
    val womensCup: String,
    val womensSuperCup: String,
    val mensAcademyChampions: String,
    val mensBasketLiga: String,
    val mensBasketEuro: String,
)
