/*
 * Holds one competition decoded from the remote API's JSON.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.common.LogoApiEntityResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if optaId or name is absent. id and order read the JSON keys competitionId and
 * competitionOrder, and the other fields default to null.
 */
@Serializable
data class CompetitionApiEntityResponse(
    @SerialName("competitionId")
    val id: String? = null,
    val optaId: String,
    val optaLegacyId: String? = null,
    val name: String,
    val slug: String? = null,
    val logo: LogoApiEntityResponse? = null,
    @SerialName("competitionOrder")
    val order: Int? = null,
)
