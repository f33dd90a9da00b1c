/*
 * Holds a fixed sample match with its teams, scorers, competition and venue, for building screens
 * without real data. The constants give standalone values, and the remaining properties are
 * assigned in the init block. That block builds the scorers first, then the contestants that carry
 * them, then the competition keyed to the first contestant, then the venue, and finally matchUI,
 * which combines them. Everything is created once, on first access to the object.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Contestant
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Scorer
import com.dalnoren.mcclient.MyMadrid.domain.model.match.ScorerGoal
import com.dalnoren.mcclient.MyMadrid.domain.model.match.ScoresPenaltiesItem
import com.dalnoren.mcclient.MyMadrid.domain.model.match.Venue
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.ScorerGoalType
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.lorneza.sdk.core.shared.extension.toSystemLocalDateTime
import kotlinx.datetime.toInstant

object PreviewData {

    /**
     * id equals optaId below; week and isScheduled match the values passed to matchUI.
     */
    const val id = "35pl8szyvrbwcmfkuocjm3r6t"
    const val week: String = "4"

    /**
     * Declared without initializer, so init must assign it exactly once; reading it in init before
     * that assignment would not compile.
     */
    val matchUI: MatchUI

    const val sport: String = "football"
    val contestant1: Contestant
    const val isScheduled: Boolean = true
    val homeScorers: List<Scorer>
    val awayScorers: List<Scorer>
    val competition: Competition
    val venue: Venue
    const val optaLegacyId: String = "23"
    const val optaId: String = "35pl8szyvrbwcmfkuocjm3r6t"
    const val name: String = "Sample Stadium"
    const val description: String = "Sample FC vs Levante"
    const val country: String = "ESP"
    /**
     * Set before the init block because property initializers and init run in source order; if it
     * were moved below init, it would still be null when the contestants read it. All five entries
     * share one id and timestamp, and their fourth values run 2, 1, 3, 5, 4, out of order.
     */
    val scoresPenaltiesTimeline =  listOf(
        ScoresPenaltiesItem("12341asdafdsag123", "176", false, 2,"2023-02-27T18:37:00.00Z"),
        ScoresPenaltiesItem("12341asdafdsag123", "176", false, 1, "2023-02-27T18:37:00.00Z"),
        ScoresPenaltiesItem("12341asdafdsag123", "176", false, 3, "2023-02-27T18:37:00.00Z"),
        ScoresPenaltiesItem("12341asdafdsag123", "176", true, 5, "2023-02-27T18:37:00.00Z"),
        ScoresPenaltiesItem("12341asdafdsag123", "176", true, 4, "2023-02-27T18:37:00.00Z")
    )

    const val address: String = "C/Example Street"

    init {

        // Parsed from ISO strings as UTC instants; a malformed string would throw while the object
        // initializes.
        val day1Date = "2022-05-12T21:30:00.00Z".toInstant()
        val day5Date = "2022-07-05T21:30:00.00Z".toInstant()
        val day6Date = "2022-07-12T21:30:00.00Z".toInstant()
        val day8Date = "2022-08-20T21:30:00.00Z".toInstant()
        val day9Date = "2022-09-03T21:30:00.00Z".toInstant()
        val day10Date = "2022-09-10T21:30:00.00Z".toInstant()
        val day11Date = "2022-09-18T21:30:00.00Z".toInstant()
        val day12Date = "2022-10-01T21:30:00.00Z".toInstant()
        val day13Date = "2022-10-15T21:30:00.00Z".toInstant()
        val day14Date = "2022-10-23T21:30:00.00Z".toInstant()
        val day15Date = "2022-10-25T21:30:00.00Z".toInstant()

        // Goal times are display strings, not numbers. They include stoppage time ("40'+3",
        // "90'+2"), extra time ("117'") and a leading space (" 9'"). Five scorers, nine goals in
        // total, one of them a penalty.
        homeScorers = listOf(
            Scorer("Joselu", listOf(ScorerGoal("4'"))),
            Scorer("Modric", listOf(ScorerGoal(" 9'"), ScorerGoal("13'"))),
            Scorer("Vinicius", listOf(ScorerGoal("65'"))),
            Scorer("Kroos", listOf(ScorerGoal("72'"))),
            Scorer(
                "Bellingham",
                listOf(
                    ScorerGoal("40'+3", ),
                    ScorerGoal("85'", ScorerGoalType.PENALTY),
                    ScorerGoal("90'+2"),
                    ScorerGoal("117'")
                )
            )
        )

        // Two of the four entries are own goals, both at "72'".
        awayScorers = listOf(
            Scorer("Cucurella", listOf(ScorerGoal("28'"))),
            Scorer("Thiago Silva", listOf(ScorerGoal(" 31'"))),
            Scorer("Vinicius", listOf(ScorerGoal("72'", ScorerGoalType.OWN_GOAL))),
            Scorer("Bellingham", listOf(ScorerGoal("72'", ScorerGoalType.OWN_GOAL)))
        )

        // contestant1 carries homeScorers but has type = AWAY, and contestant2 is HOME.
        // Scores are strings ("2" against "1") and are not derived from the scorer lists.
        contestant1 = Contestant(
            id = "186",
            optaLegacyId = "3e453252345426t",
            optaId = "3e453252345426t",
            name = "Sample FC",
            code = "SFC",
            officialName = "Sample FC",
            shortName = "SFC",
            type = SportMatchSide.AWAY,
            country = "ESP",
            score = "2",
            scoresPenaltiesTimeline  = scoresPenaltiesTimeline,
            scorers = homeScorers,
            scoresPenalties = "",
            badgeUrl = ""
        )

        val contestant2 = Contestant(
            id = "1564",
            optaLegacyId = "3e453252345426t",
            optaId = "3e453252345426t",
            name = "Levante CF",
            code = "LVT",
            officialName = "Levante CF",
            shortName = "LVT",
            type = SportMatchSide.HOME,
            country = "ESP",
            score = "1",
            scoresPenaltiesTimeline  = scoresPenaltiesTimeline,
            scorers = awayScorers,
            scoresPenalties = "",
            badgeUrl = ""
        )

        // squadOptaId copies contestant1.optaId, so contestant1 must be assigned before this line.
        competition = Competition(
            id = "34pl8szyvrbwcmfkuocjm3r6t",
            optaLegacyId = "34pl8szyvrbwcmfkuocjm3r6t",
            optaId = "34pl8szyvrbwcmfkuocjm3r6t",
            name = "LaLiga",
            logo = "PRD",
            country = "ESP",
            season = Season(2022, 2023),
            squadOptaId = contestant1.optaId,
            order = null,
            code = null
        )

        // Capacity and coordinates are strings here, not numbers.
        venue = Venue(
            optaId = "dfbete4364543",
            name = "Sample Stadium",
            address = "C/Example Street",
            capacity = "75000",
            mapsGeoCodeLatitude = "1",
            mapsGeoCodeLongitude = "1",
            country = "ESP"
        )

        // dateTime converts 21:30 UTC to the device's time zone, so the kickoff shown varies:
        // 23:30 under UTC+2. Status is PreMatch, yet both contestants carry scorers and scores.
        matchUI = MatchUI(
            id = "3e453252345426t",
            optaId = "",
            sport = Sport.FOOTBALL,
            thirdPartyIds = setOf(),
            dateTime = day1Date.toSystemLocalDateTime(),
            currentPeriod = null,
            isScheduled = true,
            week = "4",
            subtitle = null,
            competition = competition,
            homeContestant = contestant1,
            awayContestant = contestant2,
            venue = venue,
            status = MatchStatus.PreMatch,
            isLocalSquadMatch = true,
            squad = Squad.FIRST,
            currentMinute = null,
            canAddToCalendar = false,
            canBuyTicket = false,
            hasRmSquad = true,
            vipTickets = false,
            ticketsLink = null,
            radioTrack = null
        )
    }
}
