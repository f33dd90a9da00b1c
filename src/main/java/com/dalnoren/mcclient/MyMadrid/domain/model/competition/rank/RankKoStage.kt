/*
 * Holds one knockout-stage match for a ranking view: its identifiers, kickoff instant, optional
 * status and sub-stage, contestants and venue, packaged so it can travel between Android
 * components as a Parcelable.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import android.os.Parcelable
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Parcelize has no built-in way to write a kotlinx Instant, so the TypeParceler annotation makes
 * matchDateTime, the only Instant here, go through InstantParceler when parcelled.
 */
@Parcelize
@TypeParceler<Instant, InstantParceler>()
data class RankKoStage(
    val matchId: String,
    val groupKey: String,
    val matchOptaId: String? = null,
    val matchOptaLegacyId: String? = null,
    val matchDateTime: Instant,
    val matchStatus: MatchStatus? = null,
    val matchDescription: String,
    val subStage: RankSubStage? = null,
    val contestants: List<ContestantRank>,
    val venue: RankVenue,
) : Parcelable
