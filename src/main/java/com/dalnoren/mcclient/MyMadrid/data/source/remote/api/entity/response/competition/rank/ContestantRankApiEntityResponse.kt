/*
 * Decodes one contestant's entry in a competition ranking from the remote API's JSON with
 * kotlinx.serialization. Most JSON keys carry a contestant or score prefix that @SerialName maps
 * to shorter Kotlin property names. Scores stay as strings, and extra time appears both as one
 * string and as a list of ScoreExtraTimeApiEntityResponse.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContestantRankApiEntityResponse(
    @SerialName("contestantOptaLegacyId") val optaLegacyId: String? = null,
    @SerialName("contestantOptaId") val optaId: String? = null,
    @SerialName("contestantName") val name: String? = null,
    @SerialName("contestantShortName") val shortName: String? = null,
    @SerialName("contestantOfficialName") val officialName: String? = null,
    @SerialName("contestantCode") val code: String? = null,
    @SerialName("contestantType") val type: SportMatchSide? = null,
    @SerialName("contestantCountry") val country: String? = null,
    @SerialName("scores1stQuarter") val scoresFirstQuarter: String? = null,
    @SerialName("scores2ndQuarter") val scoresSecondQuarter: String? = null,
    @SerialName("scores3rdQuarter") val scoresThirdQuarter: String? = null,
    @SerialName("scores4thQuarter") val scoresFourthQuarter: String? = null,
    val scoresHalfTime: String? = null,
    val scoresFullTime: String? = null,
    val scoresExtraTime: String? = null,
    val scoresExtraTimes: List<ScoreExtraTimeApiEntityResponse>? = null,
    val scoresPenalties: String? = null,
    val scoreTotal: String? = null,
)
