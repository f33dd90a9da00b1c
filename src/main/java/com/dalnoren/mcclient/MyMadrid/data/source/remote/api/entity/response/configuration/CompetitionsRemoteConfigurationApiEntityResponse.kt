/*
 * Holds the competitions block of a remote configuration response as decoded by
 * kotlinx.serialization, giving one String per men's, women's, academy and basketball competition,
 * each read from the JSON key of the same name.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All thirteen properties are non-null and have no defaults, so decoding fails if any key is
 * missing or null.
 */
@Serializable
data class CompetitionsRemoteConfigurationApiEntityResponse(
    @SerialName("mensLiga")
    val mensLiga: String,
    @SerialName("mensChampions")
    val mensChampions: String,
    @SerialName("mensCup")
    val mensCup: String,
    @SerialName("mensSuperCup")
    val mensSuperCup: String,
    @SerialName("mensWorldCup")
    val mensWorldCup: String,
    @SerialName("mensFriendlies")
    val mensFriendlies: String,
    @SerialName("womensLiga")
    val womensLiga: String,
    @SerialName("womensChampions")
    val womensChampions: String,
    @SerialName("womensCup")
    val womensCup: String,
    @SerialName("womensSuperCup")
    val womensSuperCup: String,
    @SerialName("mensAcademyChampions")
    val mensAcademyChampions: String,
    @SerialName("mensBasketLiga")
    val mensBasketLiga: String,
    @SerialName("mensBasketEuro")
    val mensBasketEuro: String
)
