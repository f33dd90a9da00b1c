package com.dalnoren.mcclient.MyMadrid.ui.view.today

import app.today.MatchIndexUpdate
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.google.common.collect.EvictingQueue
import com.lorneza.sdk.core.ui.model.ErrorState
import com.lorneza.sdk.core.ui.model.LoadState
import com.lorneza.sdk.core.ui.model.ViewModelDataState
import com.lorneza.sdk.core.ui.model.ViewModelDataStates
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Today feed shows the queued matches with the header on the nearest one, and a failed
 * load shows no matches.
 */
class TodayFeedStateTest {

    private fun match(id: String, day: Int) = MatchUI(
        id = id,
        optaId = id,
        sport = Sport.FOOTBALL,
        thirdPartyIds = emptySet(),
        dateTime = LocalDateTime(2026, 12, day, 20, 0),
        currentPeriod = null,
        isScheduled = true,
        week = null,
        subtitle = null,
        competition = Competition("c", "c", null, "League", null, null, null, null, null, null),
        homeContestant = Contestant.empty(SportMatchSide.HOME),
        awayContestant = Contestant.empty(SportMatchSide.AWAY),
        venue = null,
        status = MatchStatus.NextMatch,
        isLocalSquadMatch = true,
        squad = Squad.values().first(),
        currentMinute = null,
        canAddToCalendar = true,
        canBuyTicket = false,
        hasRmSquad = true,
        vipTickets = false,
        radioTrack = null,
    )

    private val matches = listOf(match("1", 1), match("2", 8), match("3", 15))

    private fun queue() = EvictingQueue.create<MatchUI>(7).apply { addAll(matches) }

    @Test
    fun headerStartsOnTheNearestMatch() {
        val state = runBlocking { MatchIndexUpdate(queue(), matches[1], false).invoke(TodayViewModelState()) }

        val uiState = state.toUiState() as TodayViewUiState.HasMatches
        assertEquals(matches, uiState.matches)
        assertEquals(1, uiState.headerIndexData.index)
        // A nearest match outside the queue puts the header in the middle of it.
        val outside = runBlocking { MatchIndexUpdate(queue(), match("9", 20), false).invoke(TodayViewModelState()) }
        assertEquals(1, outside.headerIndexData.index)
    }

    @Test
    fun failedLoadShowsNoMatches() {
        val failed = TodayViewModelState(
            matches = matches,
            dataStates = ViewModelDataStates(setOf(ViewModelDataState.Single(matchesKey, LoadState.Error(ErrorState.DATA)))),
        )

        assertTrue(failed.toUiState() is TodayViewUiState.NoMatches)
    }
}
