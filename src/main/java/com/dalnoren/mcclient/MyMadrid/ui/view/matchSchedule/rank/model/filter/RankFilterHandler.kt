/*
 * Builds the competition filter for the ranking bottom sheet and reports a tapped competition to a
 * listener. Callers run createSectionItems once per squad, and each call appends one section to a
 * private list. They then call initialize, which publishes a copy of that list to sectionState;
 * sections added later stay hidden until initialize runs again. clear empties the list along with
 * the base state. The builder methods are synchronized on the instance, so an append and a publish
 * never overlap.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.badge
import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList

@ViewModelScoped
class RankFilterHandler @Inject constructor() : BaseFilterHandler() {

    lateinit var bottomSheetState: BottomSheetState

    /**
     * Read at tap time through a safe call, so selections made while it is null are dropped.
     */
    var listener: RankFilterListener? = null

    override val filterKey: String? = null

    /**
     * Only code in this module can assign it, and reading it before assignment throws.
     */
    lateinit var filterState: MatchScheduleFilterState
        internal set

    override val sectionState = SectionState()

    private val sections = ArrayList<SectionData>()

    override fun clear() {
        super.clear()
        sections.clear()
    }

    @Synchronized
    fun createSectionItems(
        squad: Squad,
        competitions: List<Competition>,
        defaultElementIdSelected: String = "34pl8szyvrbwcmfkuocjm3r6t",
    ) {
        val squadId = SectionId.Squad(squad.toSport(), squad.toGender(), squad)

        // Every competition becomes a check item. Only items whose optaId equals
        // defaultElementIdSelected start selected, so with no match nothing is preselected.
        val items = competitions.map { competition ->
            val competitionId = SectionId.Competition(squadId.sport, squadId.gender, squadId.squad, competition)
            SectionItemData.Single(
                id = competitionId,
                parentId = squadId,
                title = UiText.StringValue(competition.name),
                isSelected = competition.optaId == defaultElementIdSelected,
                type = SelectionType.CHECK,
                icon = competition.badge,
                isGroupSelector = false,
                wrappingContainer = false,
                onSelect = {
                    listener?.onFilterCompetition(
                        squadId.squad.id,
                        competitionId.competition.optaId,
                        competitionId.competition.name,
                    )
                },
            )
        }.toImmutableList()

        val section = SectionData(
            sectionId = squadId,
            title = UiText.StringResources(
                squad.rankFormatter,
                squad.sportNameRes,
                squad.categoryNameRes,
                squad.teamNameRes,
            ),
            items = items,
        )
        // Nothing checks for an existing section, so building the same squad twice adds it twice.
        sections.add(section)
    }

    @Synchronized
    override fun initialize() {
        // Publishes an immutable copy, so later appends or a clear do not change what is shown.
        sectionState.sections = sections.toImmutableList()
    }

    override fun selectAll() {
        //nothing
    }
}
