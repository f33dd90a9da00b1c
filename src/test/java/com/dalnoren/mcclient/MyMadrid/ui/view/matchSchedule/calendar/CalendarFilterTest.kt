package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.ContestantRank
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankKoStage
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.rank.RankVenue
import com.dalnoren.mcclient.MyMadrid.shared.Constants
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.mapper.RankMatchUIMapper
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterListener
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The calendar filter narrows the month's matches to the chosen squads and competitions, and
 * marks the filter active when it removed any.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarFilterTest {
    private fun competition(id: String) = Competition(id, id, null, "Competition $id", null, null, null, null, null, null)
    private val league = competition("league")
    private val cup = competition("cup")

    private val template = RankMatchUIMapper().mapFrom(
        RankKoStage(
            matchId = "m",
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
        ),
        Sport.FOOTBALL, Squad.FIRST, Unit
    )

    private fun match(id: String, squad: Squad, competition: Competition) =
        template.copy(id = id, squad = squad, competition = competition)

    private val leagueMatch = match("1", Squad.FIRST, league)
    private val cupMatch = match("2", Squad.FIRST, cup)
    private val castillaMatch = match("3", Squad.CASTILLA, league)

    private var filtered: Set<MatchUI> = emptySet()
    private val filterState = MatchScheduleFilterState()

    private fun handler() = CalendarFilterHandler(CalendarAnalyticTracker()).apply {
        preferences = PreferencesImpl(
            RuntimeEnvironment.getApplication().getSharedPreferences("calendar_filter_test", Context.MODE_PRIVATE)
        )
        filterState = this@CalendarFilterTest.filterState
        listener = object : CalendarFilterListener {
            override fun onFilterMatches(matches: Set<MatchUI>, calendarPagedMonthKey: CalendarPagedMonthKey?) {
                filtered = matches
            }
        }
        createSectionItems(
            mapOf(Sport.FOOTBALL to listOf(Squad.FIRST to listOf(league, cup), Squad.CASTILLA to null))
        )
        initialize()
        runBlocking { setMatches(setOf(leagueMatch, cupMatch, castillaMatch)) }
    }

    @Test
    fun theFirstTeamWithAllItsCompetitionsIsShownByDefault() {
        handler().applySelected()

        assertEquals(setOf(leagueMatch, cupMatch), filtered)
        assertTrue(filterState.isActive)
    }

    @Test
    fun choosingOneCompetitionKeepsOnlyItsMatches() {
        val handler = handler()
        val firstTeam = handler.sectionState.sections.single().items
            .filterIsInstance<SectionItemData.Multiple>()
            .single { it.groupSelector != null }
        // "All competitions" off, the cup on.
        firstTeam.groupSelector!!.onSelect!!(false)
        firstTeam.items.single { (it.id as SectionId.Competition).competition == cup }.onSelect!!(true)

        handler.applySelected()

        assertEquals(setOf(cupMatch), filtered)
        // A month page is filtered with the same choice.
        handler.applySelected(setOf(leagueMatch, cupMatch, castillaMatch), CalendarPagedMonthKey(5, 2026))
        assertEquals(setOf(cupMatch), filtered)
        assertFalse(filtered.contains(castillaMatch))
    }
}
