/*
 * Decodes the match items; an absent key yields an empty list, but an explicit JSON null yields
 * null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class MatchListApiEntityResponse(
    val items: List<MatchApiEntityResponse>? = emptyList()
)
