/*
 * Immutable holder of one required string per named competition; data class equality compares all
 * thirteen fields, so two instances match only when every string matches.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class CompetitionsRemoteConfigurationEntity(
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
