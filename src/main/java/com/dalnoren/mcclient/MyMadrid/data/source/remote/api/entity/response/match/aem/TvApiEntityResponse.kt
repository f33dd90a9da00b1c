package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

/**
 * Broadcast information of a match. The mapper does not read it; absent keys decode to null.
 */
@Serializable
data class TvApiEntityResponse(
    val name: String? = null
)
