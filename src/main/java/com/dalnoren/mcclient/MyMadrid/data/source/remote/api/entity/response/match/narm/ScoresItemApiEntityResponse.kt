/*
 * Holds one score entry from a remote match response, as nullable strings decoded by
 * kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes, and values stay
 * unparsed strings.
 */
@Serializable
data class ScoresItemApiEntityResponse(
    val playerOptaId: String? = null,
    val playerOptaLegacyId: String? = null,
    val playerName: String? = null,
    val period: String? = null,
    val type: String? = null,
    val updateDateTime: String? = null,
    val lengthTime: String? = null
)
