/*
 * Renders the filter sections inside the bottom sheet's scrollable list. The kind tag chooses
 * where section state comes from: the calendar filter handler or the rank filter handler. The rank
 * layout also adds sticky headers and a bold header style.
 */
package filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.component.section.Sections
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.filter.calendarFilterLambda1
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.component.filter.rankFilterLambda0
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/** Renders the filter sections of the calendar filter (kind 0) or the rank filter (any other kind). */
class SectionsContent(
    private val bottomSheetState: BottomSheetState,
    private val filterHandlerState: State<*>,
    private val kind: Int,
) {
    @Composable
    fun renderSections() {
        when (kind) {
            0 -> {
                // Assumes the sheet's scrollable state is a LazyListState; any other type throws a
                // ClassCastException here.
                val scrollableState = bottomSheetState.scrollableState as LazyListState
                // Section state is read through the handler State, so a change in that state
                // reaches the sections on recomposition.
                val sectionState = calendarFilterLambda1(filterHandlerState).sectionState
                Sections(
                    scrollableState = scrollableState,
                    sectionState = sectionState,
                )
            }

            else -> {
                val scrollableState = bottomSheetState.scrollableState as LazyListState
                // The rank path reads the same handler slot through the rank lambda, then adds
                // sticky headers styled with the theme's h5XSmallBold typography.
                val sectionState = rankFilterLambda0(filterHandlerState).sectionState
                Sections(
                    scrollableState = scrollableState,
                    sectionState = sectionState,
                    stickyHeader = true,
                    headerTextStyle = CibelesTheme.typography.h5XSmallBold,
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        // Gives callers the same function-call form as the other content holders, such as
        // SectionsContent(...)().
        renderSections()
    }
}
