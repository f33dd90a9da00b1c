package com.dalnoren.mcclient.MyMadrid.ui.mapper

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Knockout entries become MatchUI; a related match's fields win over the stage's. */
class RankMatchUIMapperTest {
    private val mapper = RankMatchUIMapper()

    private val stage = RankKoStage(
        matchId = "m1",
        groupKey = "g",
        matchDateTime = Instant.parse("2026-05-01T19:00:00Z"),
        matchDescription = "final",
        contestants = listOf(
            ContestantRank(
                "186", Constants.Squad.MENS_FOOTBALL_FIRST_ID, "RM", "RM", "RM", "RMA",
                SportMatchSide.HOME, "ES", null, null, null, null, null, null, null, null, null, "0"
            )
        ),
        venue = RankVenue("v", "Stadium", "false"),
    )

    @Test
    fun withoutRelatedMatchTheStageIsANextScheduledMatchWithBothSides() {
        val ui = mapper.mapFrom(stage, Sport.FOOTBALL, Squad.FIRST, Unit)

        assertEquals(MatchStatus.NextMatch, ui.status)
        assertTrue(ui.isScheduled)
        assertTrue(ui.hasRmSquad)
        assertTrue(ui.canAddToCalendar)
        // a zero before the match is not shown
        assertNull(ui.homeContestant.score)
        assertEquals(SportMatchSide.AWAY, ui.awayContestant.type)
        assertEquals("", ui.awayContestant.optaId)
    }

    @Test
    fun relatedMatchStatusScheduleAndIdsWin() {
        val related = mapper.mapFrom(stage, Sport.FOOTBALL, Squad.FIRST, Unit).copy(
            status = MatchStatus.PreMatch,
            isScheduled = false,
            thirdPartyIds = ThirdPartyId.generateSet(MatchStatus.PreMatch, Sport.FOOTBALL, Squad.FIRST, null, "ev"),
            canBuyTicket = true,
        )
        val ui = mapper.mapFrom(stage, Sport.FOOTBALL, Squad.FIRST, related)

        assertEquals(MatchStatus.PreMatch, ui.status)
        assertFalse(ui.isScheduled)
        assertFalse(ui.canAddToCalendar)
        assertTrue(ui.canBuyTicket)
        assertEquals(setOf(ThirdPartyId.Evrato.Men("ev", ThirdPartyIdStatus.READY)), ui.thirdPartyIds)
    }
}
