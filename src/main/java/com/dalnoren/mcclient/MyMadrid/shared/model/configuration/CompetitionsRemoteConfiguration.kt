/*
 * Holds one required string for each men's, women's, academy and basketball competition; no field
 * has a default, so every value must be supplied.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class CompetitionsRemoteConfiguration(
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
    val mensBasketEuro: String
)
