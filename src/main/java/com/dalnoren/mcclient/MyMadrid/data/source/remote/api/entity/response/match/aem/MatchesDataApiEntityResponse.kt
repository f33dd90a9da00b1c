/*
 * Wraps the match list, which has no default, so decoding fails if matchList is missing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class MatchesDataApiEntityResponse(
    val matchList: MatchListApiEntityResponse
)
