/*
 * Deserializes one season's competitions, mapping the JSON keys id and optaId onto seasonStart and
 * squadOptaId.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent competitions key yields an empty list.
 */
@Serializable
data class CompetitionsBySeasonApiEntityResponse (
    @SerialName("id")
    val seasonStart: String? = null,
    @SerialName("optaId")
    val squadOptaId: String? = null,
    val competitions: List<CompetitionApiEntityResponse>? = emptyList()
)
