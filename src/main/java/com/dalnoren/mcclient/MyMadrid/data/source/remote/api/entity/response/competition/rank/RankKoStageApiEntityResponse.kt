/*
 * Holds one knockout-stage match decoded with kotlinx.serialization; any optional field missing
 * from the input becomes null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * matchDateTime and contestants have no defaults, so decoding fails when either is absent;
 * matchDateTime is read as an ISO-8601 instant string.
 */
@Serializable
data class RankKoStageApiEntityResponse(
    val matchOptaId: String? = null,
    val matchOptaLegacyId: String? = null,
    val matchDateTime: Instant,
    val matchStatus: MatchStatus? = null,
    val matchDescription: String? = null,
    val subStage: String? = null,
    val contestants: List<ContestantRankApiEntityResponse>,
    val venue: RankVenueApiEntityResponse? = null
)
