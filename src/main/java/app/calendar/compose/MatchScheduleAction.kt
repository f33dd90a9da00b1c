/*
 * Maps an integer kind to one single-argument function body. The argument is typed Any? and cast
 * inside each branch to what that kind expects.
 */
package app.calendar.compose

import com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
import com.dalnoren.mcclient.MyMadrid.shared.extension.adobeSectionFormat
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.CalendarMatchState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import kotlinx.coroutines.flow.Flow

// Single-argument lambda bodies shared by several screens, selected by kind.
class MatchScheduleAction(private val kind: Int) : (Any?) -> Any? {
    /**
     * A cast that does not fit throws ClassCastException, and a list that is too short throws
     * IndexOutOfBoundsException. Kinds with no branch fall to else and, like the plain Unit
     * branches, ignore the argument.
     */
    override fun invoke(argument: Any?) = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        // Rebuilds a CalendarMatchState from an eight-element list read by position. For example,
        // elements 4 and 5 must both be ChangeTriggeredBy values and element 6 an Int.
        7 -> (argument as List<*>).let {
            CalendarMatchState(
                it[0] as Int,
                it[1] as Int,
                it[2] as String,
                it[3] as Boolean,
                it[4] as CalendarMatchState.ChangeTriggeredBy,
                it[5] as CalendarMatchState.ChangeTriggeredBy,
                it[6] as Int,
                it[7] as Boolean
            )
        }
        8 -> (argument as Competition).name
        9 -> Unit
        // Restores a filter state from a two-element list: index 0 sets show and index 1 sets
        // isActive.
        10 -> MatchScheduleFilterState().apply {
            val saved = argument as List<*>
            show = saved[0] as Boolean
            isActive = saved[1] as Boolean
        }
        // Navigation happens as a side effect, while the branch itself still returns Unit.
        11 -> Unit.also { NavController.instance.navigateToWithSaveState(argument as NavDestination) }
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        // Builds a key joined by an underscore: id 42 with subStage 3 gives 42_3.
        23 -> (argument as MatchUI).let { "${it.id}_${it.subStage}" }
        // Compares names only, so any destination whose name equals that of AppDestination.News
        // matches.
        24 -> (argument as NavDestination).destination.name == AppDestination.News.name
        25 -> argument as Flow<*>
        // When withOptaId returns null for the id, the result falls back to an empty string.
        26 -> Squad.withOptaId((argument as ClickableImageItem).id)?.adobeSectionFormat() ?: ""
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
