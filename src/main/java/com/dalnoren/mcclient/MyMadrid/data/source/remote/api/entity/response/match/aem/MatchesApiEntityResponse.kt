/*
 * Top-level matches response; an absent or null data field decodes to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class MatchesApiEntityResponse(
    val data: MatchesDataApiEntityResponse? = null
)
