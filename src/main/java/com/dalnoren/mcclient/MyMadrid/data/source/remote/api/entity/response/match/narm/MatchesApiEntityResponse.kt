/*
 * Decodes one page of matches and its paging details from the remote API.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.PageableApiEntityResponse
import kotlinx.serialization.Serializable

/**
 * A missing data key yields an empty list, but an explicit null stays null.
 */
@Serializable
data class MatchesApiEntityResponse(
    val data: List<MatchApiEntityResponse>? = emptyList(),
    val pageable: PageableApiEntityResponse? = null
)
