package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The ranking filter lists each squad's competitions, starts on the default one, and a choice
 * asks for that competition's table.
 */
class RankFilterTest {
    private fun competition(optaId: String, name: String) =
        Competition(optaId, optaId, null, name, null, null, null, null, null, null)

    @Test
    fun aChosenCompetitionIsAskedForWithItsSquad() {
        val chosen = mutableListOf<Triple<String, String, String>>()
        val handler = RankFilterHandler().apply {
            listener = object : RankFilterListener {
                override fun onFilterCompetition(teamId: String, competitionId: String, competitionName: String) {
                    chosen += Triple(teamId, competitionId, competitionName)
                }
            }
        }
        handler.createSectionItems(
            Squad.FIRST,
            listOf(competition("34pl8szyvrbwcmfkuocjm3r6t", "LaLiga"), competition("cl", "Champions"))
        )
        // Sections reach the sheet only when the handler is initialised.
        assertTrue(handler.sectionState.sections.isEmpty())
        handler.initialize()

        val items = handler.sectionState.sections.single().items.filterIsInstance<SectionItemData.Single>()
        assertEquals(listOf(true, false), items.map { it.isSelected })

        items[1].onSelect!!(true)
        assertEquals(listOf(Triple(Squad.FIRST.id, "cl", "Champions")), chosen)
    }
}
