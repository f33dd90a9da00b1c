package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem.MatchApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.CompetitionMatchApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.ContestantApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.ScoresItemApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.narm.MatchApiEntityResponse as NarmMatch

/** Matches of the content API (AEM) and of the match API (NARM) become the app's match entities. */
class MatchMappersTest {

    private val realMadrid = "3kq9cckrnlogidldtdie2fkbl"

    @Test
    fun contentMatchTakesItsIdsVenueAndMergedScorersAndIsDroppedWithoutASide() {
        val json = """{"optaId":"m1","competition":{"optaId":" ","optaLegacyId":"L1","name":"Liga"},
            "dateTime":"2024-05-01T18:00:00Z","tv":{"name":"RMTV"},
            "homeTeam":{"optaId":"$realMadrid","name":"Real Madrid"},"homeTeamScoreTotal":"2",
            "homeScorers":["Vini, 60'","Bellingham, 12'","Vini, 75'","no minute"],
            "awayTeam":{"optaLegacyId":"178","name":"Rival"},
            "venue":{"optaId":"v1","name":"Stadium","address":{"plaintext":"Main street"}}}"""
        val response = NetworkModule.provideJson().decodeFromString<MatchApiEntityResponse>(json)

        val match = MatchAemApiEntityMapper().mapFrom(response)!!

        assertEquals("2024-L1-m1", match.id)
        assertEquals(MatchStatus.PostMatch.Finished, match.status)
        assertEquals(listOf(realMadrid, "178"), match.contestants.map { it.id })
        assertEquals("2", match.contestants[0].score)
        assertEquals(listOf("Bellingham" to listOf("12'"), "Vini" to listOf("60'", "75'")),
            match.contestants[0].scorers!!.map { it.name to it.goals.map { goal -> goal.minute } })
        assertEquals("Main street", match.venue?.address)
        assertNull(MatchAemApiEntityMapper().mapFrom(response.copy(awaySquad = null)))
    }

    @Test
    fun liveMatchSubtractsShootOutGoalsAndDropsContestantsWithoutAName() {
        fun side(type: SportMatchSide, optaId: String, name: String?, total: String?, penalties: String?) =
            ContestantApiEntityResponse(optaId = optaId, name = name, type = type, scoreTotal = total, scoresPenalties = penalties,
                scoresTimeline = listOf(ScoresItemApiEntityResponse(playerName = "Vini", lengthTime = "45:30")))
        val response = NarmMatch(
            optaId = "m2", dateTime = Instant.parse("2024-05-01T18:00:00Z"),
            competition = CompetitionMatchApiEntityResponse(optaId = "", optaLegacyId = "L2", name = "Cup"),
            contestants = listOf(
                side(SportMatchSide.HOME, realMadrid, "Real Madrid", "5", "4"),
                side(SportMatchSide.AWAY, "x", "Rival", "3", null),
                side(SportMatchSide.AWAY, "y", null, "1", null)
            )
        )

        val match = MatchNarmApiEntityMapper().mapFrom(response)!!

        assertEquals("2024-L2-m2", match.id)
        assertEquals(listOf("1", "3"), match.contestants.map { it.score })
        assertEquals(listOf("4", null), match.contestants.map { it.scoresPenalties })
        assertEquals(listOf("45'"), match.contestants[0].scorers!!.flatMap { it.goals }.map { it.minute })
        assertEquals("", match.venue?.name)
    }
}
