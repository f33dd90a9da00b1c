/*
 * Models a competition decoded by kotlinx.serialization from a remote match response; every field
 * defaults to null, so absent keys still decode.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.common.LogoApiEntityResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key competitionId maps onto id.
 */
@Serializable
data class CompetitionApiEntityResponse(
    @SerialName("competitionId") val id: String? = null,
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val slug: String? = null,
    val logo: LogoApiEntityResponse? = null,
    val name: String? = null
)
