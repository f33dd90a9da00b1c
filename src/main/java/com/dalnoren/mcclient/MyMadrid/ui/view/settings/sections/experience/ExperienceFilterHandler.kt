/*
 * Turns a set of squads into filter sections, one per sport, where each squad is a switch item
 * whose starting state is read from the stored filter preferences. createSectionFilter clears the
 * handler and then replaces all of sectionState's sections, building each item through
 * createSquadItem. A switch toggle is passed to the listener, and only when it answers true is the
 * item changed in sectionState and applySelected called.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.lorneza.sdk.core.shared.model.UiText
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

@ViewModelScoped
class ExperienceFilterHandler @Inject constructor() : BaseFilterHandler() {
    override val filterKey = "experience_filter_data"

    override val sectionState = SectionState()

    /**
     * Read when a switch is toggled, not when items are built, so it can be set after
     * createSectionFilter.
     */
    var listener: ExperienceFilterListener? = null

    /**
     * Synchronized so concurrent rebuilds cannot interleave their clear and their section
     * assignment.
     */
    @Synchronized
    fun createSectionFilter(squads: Set<Squad>) {
        clear()
        // groupBy keeps first-seen order: squads A (football), B (basketball), C (football) give
        // football [A, C], then basketball [B].
        val squadsPerSport = squads.groupBy { it.toSport() }
        val sections = squadsPerSport.map {
            // This sport id becomes each squad item's parent, which updateSingleSectionItem later
            // uses to find the item.
            val sportSectionId = SectionId.Sport(it.key)
            val sportSectionData = SectionData(
                    sectionId = sportSectionId,
                    title = UiText.StringResource(it.key.nameRes),
                    items = it.value.map {
                        createSquadItem(it, SectionId.Squad(sportSectionId.sport, it.toGender(), it), sportSectionId)
                    }.toImmutableList()
            )
            sportSectionData
        }
        // An empty squad set leaves an empty section list.
        sectionState.sections = sections.toImmutableList()
    }

    /**
     * A squad with no stored preference under its id value starts selected. Toggles go to the
     * listener; with no listener set, nothing changes.
     */
    fun createSquadItem(squad: Squad, squadSectionId: SectionId.Squad, sportSectionId: SectionId.Sport): SectionItemData.Single {
        val selectionType: SelectionType = SelectionType.SWITCH
        return SectionItemData.Single(
                id = squadSectionId,
                parentId = sportSectionId,
                title = UiText.StringResources(
                        squad.defaultFormatter, squad.categoryNameRes, squad.teamNameRes
                ),
                isSelected = (filterDataPrefs.getOrDefault(squadSectionId.value, true)) as Boolean,
                type = selectionType,
                icon = null,
                isGroupSelector = false,
                wrappingContainer = true,
        ) { selected ->
            listener?.onSquadSelected(squadSectionId.squad, selected) { canSelect ->
                // Only an allowed change updates the item and saves the selection, so it is kept
                // for the next start.
                if (canSelect) {
                    // Only isSelected changes; the item's other fields are copied as they are.
                    updateSingleSectionItem(sportSectionId, squadSectionId) { it.copy(isSelected = selected) }
                    applySelected()
                }
            }
        }
    }

    override fun selectAll() {
    }

    override fun initialize() {
    }
}
