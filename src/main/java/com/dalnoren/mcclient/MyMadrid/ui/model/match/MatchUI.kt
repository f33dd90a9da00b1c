/*
 * Holds one match as an immutable, parcelable model for Compose screens and refreshes it from live
 * sync updates. The constructor carries the fixed match details, such as competition, venue,
 * ticket links and radio track, next to the live fields. mergeWithLiveMatch returns a copy whose
 * live fields come from the SyncMatch, while each contestant keeps its own data and takes only the
 * scores from the live one. The stage label is built from subStage and currentPeriod the first
 * time it is read.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model.match

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Period
import com.dalnoren.mcclient.MyMadrid.domain.model.match.TicketInformation
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Venue
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.manager.MatchSyncState
import com.dalnoren.mcclient.MyMadrid.ui.manager.SyncMatch
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioTrack
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import com.lorneza.sdk.core.shared.model.UiText
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import com.dalnoren.mcclient.MyMadrid.shared.util.LocalDateTimeParceler

/**
 * TypeParceler lets Parcelize write dateTime through LocalDateTimeParceler; Immutable and Stable
 * tell Compose these instances do not change after construction.
 */
@Immutable
@Stable
@Parcelize
@TypeParceler<LocalDateTime, LocalDateTimeParceler>()
data class MatchUI(
    val id: String,
    val optaId: String?,
    val sport: Sport,
    val thirdPartyIds: Set<ThirdPartyId>,
    val dateTime: LocalDateTime,
    val currentPeriod: Period?,
    val isScheduled: Boolean,
    val week: String?,
    val subtitle: String?,
    val competition: Competition,
    val homeContestant: Contestant,
    val awayContestant: Contestant,
    val venue: Venue?,
    val status: MatchStatus,
    val isLocalSquadMatch: Boolean,
    val squad: Squad,
    val currentMinute: CurrentMinute?,
    val canAddToCalendar: Boolean,
    val canBuyTicket: Boolean,
    val hasRmSquad: Boolean,
    val subStage: RankSubStage? = null,
    val groupKey: String? = null,
    val vipTickets: Boolean,
    val ticketsLink: String? = null,
    val vipTicketsLink: String? = null,
    val ticketInformation: TicketInformation? = null,
    val radioTrack: RadioTrack?,
    val sync: Boolean = false,
    val isPreseason: Boolean = false,
) : Parcelable {

    // This is not a constructor property, so it is left out of equals and of the parcel. Each copy
    // from mergeWithLiveMatch is a new instance and works out its stage again from the new
    // currentPeriod.
    val stage: UiText by lazy {
        MatchStageFactory.getStageBySubStage(subStage, currentPeriod)
    }

    // With names "Madrid" and "Betis", description() gives "Madrid - Betis" and description("vs")
    // gives "Madrid vs Betis".
    fun description(spread: String = "-") = "${homeContestant.name} $spread ${awayContestant.name}"

    fun mergeWithLiveMatch(syncMatch: SyncMatch): MatchUI {
        val (match, state) = syncMatch.match to syncMatch.syncState
        // This is null when periods is null or empty, so currentPeriod is cleared rather than
        // kept.
        val currentPeriod = match.periods?.lastOrNull()
        // Fields not named here, such as competition, venue, tickets and subStage, keep their
        // current values; sync is true only for MatchSyncState.SYNC.
        return copy(
            id = match.id,
            optaId = match.optaId,
            sport = match.sport,
            currentMinute = CurrentMinute.fromMatchTime(match.matchTime, match.periods?.lastOrNull()),
            thirdPartyIds = ThirdPartyId.generateSetFromMatch(match),
            dateTime = match.dateTime.toSystemLocalDateTime(),
            currentPeriod = currentPeriod,
            homeContestant = homeContestant.copyScoresFromOtherContestant(match.homeContestant),
            awayContestant = awayContestant.copyScoresFromOtherContestant(match.awayContestant),
            status = match.status,
            squad = match.squad,
            sync = state == MatchSyncState.SYNC,
        )
    }

}
