/*
 * Builds and runs the calendar's match filter. createSectionItems turns squads grouped by sport
 * into a tree of selectable section items, whose callbacks update sectionState, and initialize
 * publishes that tree. setMatches gathers loaded matches under a mutex. applySelected reads the
 * chosen squads and competitions from sectionState, filters the stored matches through
 * filterMatches, reports the result to the listener, flags the filter as active when anything was
 * dropped, and sends one analytics event per selected squad. Items must be built before
 * initialize, and filterState must be set before applySelected runs with any sections.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.badge
import com.dalnoren.mcclient.MyMadrid.domain.model.competition.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeSectionFormat
import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.FIRST_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.IMPORTANT_SQUADS
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.academyTitle
import com.dalnoren.mcclient.MyMadrid.shared.model.adobeFormat
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString
import com.dalnoren.mcclient.MyMadrid.shared.model.toStringRes
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarPagedMonthKey
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.model.UiText
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@ViewModelScoped
class CalendarFilterHandler @Inject constructor(
    private val analyticTracker: CalendarAnalyticTracker
) : BaseFilterHandler() {

    /**
     * Must be assigned before applySelected runs with non-empty sections, because that path writes
     * isActive on it.
     */
    lateinit var filterState: MatchScheduleFilterState
        internal set
    /**
     * Receives every filtered result; while it is null, filtering still runs but the result goes
     * nowhere.
     */
    var listener: CalendarFilterListener? = null

    override val sectionState: SectionState = SectionState()
    override val filterKey = "calendar_filter_data"

    private val mutex = Mutex()

    /**
     * Filled by createSectionItems and held until initialize copies it into sectionState; clear
     * and createSectionItems empty it.
     */
    private val sectionItems = mutableListOf<SectionData>()

    /**
     * Every match received so far, merged by id in setMatches; applySelected filters this set.
     */
    private var selectedMatches: Set<MatchUI> = emptySet()

    /**
     * A squad has a key only when either competition lookup in applySelected returned one of its
     * competitions; filterMatches lets every competition through for a squad without a key.
     */
    private var competitionsBySquad: Map<Squad, List<Competition>> = emptyMap()

    /**
     * Squads whose chips were selected at the last applySelected; matches of any other squad are
     * dropped.
     */
    private var selectedSquads: List<Squad> = emptyList()

    @Synchronized
    override fun initialize() {
        // Publishes a snapshot, so later changes to sectionItems reach sectionState only when
        // initialize runs again.
        sectionState.sections = sectionItems.toImmutableList()
        applySelected()
    }

    // No-op for the calendar filter.
    override fun selectAll() {}

    @Synchronized
    override fun applySelected() {
        super.applySelected()

        // With no sections there is nothing to filter by, so every stored match passes unchanged,
        // and filterState and analytics are left alone.
        if (sectionState.sections.isEmpty()) {
            listener?.onFilterMatches(selectedMatches)
            return
        }

        selectedSquads = sectionState.sections.getAllSelectedIds(SectionId.Squad::class.java)
            .map { it.squad }

        // Both lookups are concatenated, so a competition may appear twice for a squad;
        // filterMatches only tests membership, so duplicates do not change the result.
        val selectedCompetitions = sectionState.sections.getAllSelectedIds(SectionId.Competition::class.java) +
                sectionState.sections.getAllIdsByGroupSelector(SectionId.Competition::class.java)

        competitionsBySquad = selectedCompetitions.groupBy(
            keySelector = SectionId.Competition::squad,
            valueTransform = SectionId.Competition::competition
        )

        val filteredMatches = filterMatches(selectedMatches)
        // Example: 10 stored matches of which 7 pass gives isActive true; if all 10 pass it is
        // false, whatever the selections are.
        filterState.isActive = selectedMatches.size != filteredMatches.size
        listener?.onFilterMatches(filteredMatches)

        sectionState.sections = sectionState.sections.collapsedAll().toImmutableList()

        // Track Apply Filters
        val (importantSquads, otherSquads) = selectedSquads.partition { IMPORTANT_SQUADS.contains(it) }

        importantSquads.forEach {
            // Competitions are joined with ':'; a squad with no entry in competitionsBySquad sends
            // an empty keyword.
            val competitionsString = competitionsBySquad[it].orEmpty()
                .joinToString(separator = ":", transform = Competition::adobeFormat)
            analyticTracker.sendApplyFiltersEvent(
                category = it.toSport().adobeFormat(),
                section = it.adobeSectionFormat(),
                keyword = competitionsString
            )
        }

        otherSquads.forEach {
            analyticTracker.sendApplyFiltersEvent(
                category = it.toSport().adobeFormat(),
                section = it.adobeSectionFormat(),
                keyword = it.adobeFormat()
            )
        }
    }

    /**
     * Filters a given page of matches using the selections from the last applySelected. It leaves
     * selectedMatches and filterState untouched and hands the page key to the listener with the
     * result.
     */
    fun applySelected(matches: Set<MatchUI>, calendarPagedMonthKey: CalendarPagedMonthKey) {
        val filteredMatches = filterMatches(matches)
        listener?.onFilterMatches(filteredMatches, calendarPagedMonthKey)
    }

    /**
     * Resets base state, built items and stored matches; selectedSquads and competitionsBySquad
     * keep their values until the next applySelected.
     */
    override fun clear() {
        super.clear()
        sectionItems.clear()
        selectedMatches = emptySet()
    }

    // SET DATA

    @Synchronized
    fun createSectionItems(teamsBySport: Map<Sport, List<Pair<Squad, List<Competition>?>>>) {
        // Rebuilding starts from empty, so calling this twice does not duplicate sections.
        sectionItems.clear()
        super.clear()

        // Produces one section per sport, in the map's iteration order.
        val sectionData = teamsBySport.map { (sport, squads) ->
            val squadsWithCompetition = squads.filter { it.second != null }
            // Only a null competition list sends a squad to the gender-grouped item; a squad with
            // an empty list still gets its own item, holding just the group selector chip.
            val squadsWithoutCompetition = squads.filterNot { it.second != null }

            val subSectionData = mutableListOf<SectionItemData>()

            subSectionData += squadsWithCompetition.map { squadWithCompetition ->
                createSectionSportItem(sport, squadWithCompetition.first, squadWithCompetition.second!!)
            }

            // Always appended, so a sport whose squads all have competitions still gets a
            // sub-categories item, with no children.
            subSectionData += createSectionSportItem(
                sport,
                squadsWithoutCompetition.map { it.first }.groupBy { it.toGender() }
            )

            SectionData(
                title = UiText.StringResource(sport.nameRes),
                sectionId = SectionId.Sport(sport),
                items = subSectionData.toPersistentList()
            )
        }

        sectionItems.addAll(sectionData)
    }

    @Synchronized
    fun createSectionSportItem(
        sport: Sport,
        teamsByGender: Map<GenderType, List<Squad>>
    ): SectionItemData {

        // Id of the sub-categories item; squad chips or gender groups sit under it, and it sits
        // under the sport section.
        val subCategoriesData = SectionId.Basic(sport.toSportString() + "-subCategories")

        // Builds one chip per squad. A selection stored in filterDataPrefs wins; otherwise squads
        // in FIRST_SQUADS start selected.
        val filterSquadData = { squads: List<Squad>, sectionId: SectionId ->
            squads.map { squad ->
                val sectionSquadData = SectionId.Squad(sport, squad.toGender(), squad)

                SectionItemData.Single(
                    sectionSquadData,
                    sectionId,
                    UiText.StringResources(squad.defaultFormatter, squad.categoryNameRes, squad.teamNameRes),
                    true,
                    filterDataPrefs.getOrDefault(sectionSquadData.value, FIRST_SQUADS.contains(squad)),
                    SelectionType.CHIP,
                    null,
                    false,
                    false,
                    onSelect = { selected ->
                        updateSingleSectionItem(sectionId, sectionSquadData) { it.copy(isSelected = selected) }
                    }
                )
            }
        }

        // With exactly one gender the chips sit directly under the sub-categories item; with two
        // or more, or none, each gender gets its own expandable group.
        val squadData = if (teamsByGender.size == 1) {
            filterSquadData(teamsByGender.flatMap { it.value }, subCategoriesData)
        } else {
            teamsByGender.map {
                val sportSectionData = SectionId.Sport(sport, it.key)
                val squadData = filterSquadData(it.value, sportSectionData)
                SectionItemData.Multiple(
                    items = squadData.toImmutableList(),
                    id = sportSectionData,
                    parentId = subCategoriesData,
                    title = UiText.StringResource(it.key.toStringRes()),
                    summary = null,
                    isSelected = true,
                    onSelect = null,
                    onExpand = { expanded ->
                        updateMultipleSectionItem(subCategoriesData, sportSectionData) { item -> item.copy(isExpanded = expanded) }
                    }
                )
            }
        }

        // Expanding this item updates it in place under the sport section, found by parent id and
        // own id.
        return SectionItemData.Multiple(
            items = squadData.toImmutableList(),
            id = subCategoriesData,
            parentId = SectionId.Sport(sport),
            title = sport.academyTitle(),
            summary = null,
            isSelected = true,
            onSelect = null,
            onExpand = { expanded ->
                updateMultipleSectionItem(SectionId.Sport(sport), subCategoriesData) { it.copy(isExpanded = expanded) }
            }
        )
    }

    @Synchronized
    fun createSectionSportItem(
        sport: Sport,
        squad: Squad,
        competitions: List<Competition>
    ): SectionItemData {

        // Id of the squad's own group item; its parent is the sport-and-gender id, and its
        // children are the competition chips.
        val squadsSectionData = SectionId.Squad(sport, squad.toGender(), squad)
        val subCategoriesSectionData = SectionId.Sport(sport, gender = squadsSectionData.gender)
        // The group selector chip's id is derived from the squad id; it defaults to selected,
        // while individual competitions default to unselected.
        val competitionAllSectionData = SectionId.Basic(squadsSectionData.value + "-competitionAll")
        val competitionDefault = SectionItemData.Single(
            competitionAllSectionData,
            squadsSectionData,
            UiText.StringResource(R.string.list_filter_competitions_competition_other),
            true,
            filterDataPrefs.getOrDefault(competitionAllSectionData.value, true),
            SelectionType.CHIP,
            null,
            true,
            false,
            onSelect = { selected ->
                updateMultipleSectionItem(subCategoriesSectionData, squadsSectionData) {
                    // Changes only the group selector's selection; a null groupSelector stays
                    // null.
                    it.copy(groupSelector = it.groupSelector?.copy(isSelected = selected))
                }
            }
        )

        // Toggling a competition chip goes through onItemInnerGroupSelectionChanged, which is
        // given the chip, its squad group and that group's parent.
        val competitionsData = competitions.map { competition ->
            val sectionCompetitionData = SectionId.Competition(
                sport = sport,
                gender = squad.toGender(),
                squad = squad,
                competition = competition
            )

            SectionItemData.Single(
                sectionCompetitionData,
                squadsSectionData,
                UiText.StringValue(sectionCompetitionData.competition.name),
                true,
                filterDataPrefs.getOrDefault(sectionCompetitionData.value, false),
                SelectionType.CHIP,
                sectionCompetitionData.competition.badge,
                false,
                false,
                onSelect = { selected ->
                    onItemInnerGroupSelectionChanged(
                        sectionId = sectionCompetitionData,
                        groupSectionId = squadsSectionData,
                        groupParentSectionId = subCategoriesSectionData,
                        allText = UiText.StringResource(R.string.list_filter_competitions_competition_other),
                        selected = selected
                    )
                }
            )
        }

        // The summary is computed once here, from the initial selections.
        return SectionItemData.Multiple(
            items = (competitionsData).toImmutableList(),
            groupSelector = competitionDefault,
            id = squadsSectionData,
            parentId = subCategoriesSectionData,
            title = UiText.StringResources(squad.defaultFormatter, squad.categoryNameRes, squad.teamNameRes),
            summary = getSummarySelection(
                allText = UiText.StringResource(R.string.list_filter_competitions_competition_other),
                groupSelector = competitionDefault,
                items = competitionsData
            ),
            onSelect = { selected ->
                updateMultipleSectionItem(subCategoriesSectionData, squadsSectionData) { it.copy(isSelected = selected) }
            },
            onExpand = { expanded ->
                updateMultipleSectionItem(subCategoriesSectionData, squadsSectionData) { it.copy(isExpanded = expanded) }
            },
            isSelected = filterDataPrefs.getOrDefault(squadsSectionData.value, FIRST_SQUADS.contains(squad))
        )
    }

    /// MATCHES

    suspend fun setMatches(matches: Set<MatchUI>) = mutex.withLock {
        Timber.d("[Filter] setMatches $matches")
        // Merges rather than replaces: a new match removes any stored match with the same id,
        // whatever its other fields. Example: stored {A1, B} plus new {A2, C}, where A1 and A2
        // share an id, gives {A2, B, C}.
        val cacheMatches = selectedMatches.toMutableSet()
        matches.forEach { new ->
            cacheMatches.removeIf { it.id == new.id }
            cacheMatches.add(new)
        }
        selectedMatches = cacheMatches.toSet()
    }

    /**
     * Keeps a match only when its squad is selected and, if that squad has an entry in
     * competitionsBySquad, its competition id is in that entry. Example: squads {S} with S mapped
     * to [league] keeps an S league match but drops an S cup match and every other squad's
     * matches; with no entry for S, both S matches stay.
     */
    fun filterMatches(input: Set<MatchUI>): Set<MatchUI> {
        val list = mutableListOf<MatchUI>()
        input.forEach { matchUI ->
            val competitions = competitionsBySquad[matchUI.squad]
            if (selectedSquads.contains(matchUI.squad)) {
                if (competitions != null && !competitions.any { it.id == matchUI.competition.id }) {
                    return@forEach
                }
                list.add(matchUI)
            }
        }
        return list.toSet()
    }

}
