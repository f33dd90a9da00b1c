/*
 * Carries one competition's ranking as an immutable Parcelable value, with its identifiers, season
 * window, league and knockout stages and last rank type, so Android components can pass it along.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank

import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankType
import com.dalnoren.mcclient.MyMadrid.shared.util.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import android.os.Parcelable

/**
 * Both nullable Instant season bounds are written and read through InstantParceler.
 */
@Parcelize
@TypeParceler<Instant?, InstantParceler>()
/**
 * Only optaId, name, code, the two stage lists and lastRankType must be present.
 */
data class CompetitionRank(
    val id: String?,
    val optaId: String,
    val optaLegacyId: String?,
    val name: String,
    val code: String,
    val country: String?,
    val tournamentCalendarOptaId: String?,
    val tournamentCalendarName: Season?,
    val tournamentCalendarStartDateTime: Instant?,
    val tournamentCalendarEndDateTime: Instant?,
    val leagueStages: List<RankLeagueStage>,
    val koStages: List<RankKoStage>,
    val lastRankType: RankType,
): Parcelable
