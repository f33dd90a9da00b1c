/*
 * Models one penalties item in a match scores response, with every field nullable.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import kotlinx.serialization.Serializable

/**
 * The null defaults make each property optional, so keys missing from the input decode as null.
 */
@Serializable
data class ScoresPenaltiesItemApiEntityResponse(
    val playerOptaId: String? = null,
    val playerOptaLegacyId: String? = null,
    val outcome: String? = null,
    val penaltySequenceIndex: Int? = null,
    val updateDateTime: String? = null
)
