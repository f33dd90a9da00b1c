/*
 * Models an extra-time score entry for kotlinx.serialization; either key may be absent and then
 * decodes as null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import kotlinx.serialization.Serializable

@Serializable
data class ScoreExtraTimeApiEntityResponse (
    val number: String? = null,
    val id: String? = null
)
