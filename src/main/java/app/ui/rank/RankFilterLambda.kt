/*
 * One function object with two behaviours chosen by kind. Kind 0 builds the properties of the
 * ranking filter bottom sheet; kind 1 decides from list scrolling whether an item should be shown.
 * Both kinds share the same six fields, so each secondary constructor fixes the kind and which
 * argument goes into which slot, and invoke casts the slots back.
 */
package app.ui.rank

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.scopes.RankScreenContent
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.extension.isScrolledToTheEnd
import g9.FilterDismissCallback

class RankFilterLambda private constructor(
    val kind:Int,
    val rankFilterTopOffset:State<*>,
    val bottomSheetState:Any,
    val isAtTheTop: State<*>,
    val previousIndex: State<*>,
    val previousScrollOffset: Any
) : () -> Any {

    /**
     * Sets kind 1: isDragged goes to rankFilterTopOffset, lazyListState to bottomSheetState and
     * previousScrollingUp to isAtTheTop.
     */
    constructor(
        isDragged: State<Boolean>,
        lazyListState: LazyListState,
        previousScrollingUp: MutableState<Boolean>,
        previousIndex: MutableIntState,
        previousScrollOffset: MutableIntState,
    ) : this(1, isDragged, lazyListState, previousScrollingUp, previousIndex, previousScrollOffset)

    /**
     * Sets kind 0: contentState goes to rankFilterTopOffset, filterState to bottomSheetState,
     * onRetry to isAtTheTop, filterHandler to previousIndex and the sheet state to
     * previousScrollOffset.
     */
    constructor(
        filterState: MatchScheduleFilterState,
        contentState: State<*>,
        onRetry: State<*>,
        bottomSheetState: BottomSheetState,
        filterHandler: State<*>,
    ) : this(0, contentState, filterState, onRetry, filterHandler, bottomSheetState)

    override fun invoke(): Any =
        when(kind ) {
            0-> {
                // These casts hold only because the kind 0 constructor filled the slots; a
                // mismatched slot throws ClassCastException.
                val filterState = bottomSheetState as MatchScheduleFilterState
                val sheetState = previousScrollOffset as BottomSheetState
                BottomSheetProperties(
                    title = UiText.StringResource(2131951871),
                    isOnDismissCallback = FilterDismissCallback(filterState, 3),
                    containerContent = RankScreenContent(2, rankFilterTopOffset, isAtTheTop, sheetState, previousIndex))
            }

            else->{
                val lazyListState = bottomSheetState as LazyListState
                val showItem: MutableState<Boolean> = isAtTheTop as MutableState<Boolean>
                val previousIndex: MutableIntState = previousIndex as MutableIntState
                val previousScrollOffset: MutableIntState = previousScrollOffset as MutableIntState
                // The decision and the stored position change only while the list is being dragged
                // and is not scrolled to its end; otherwise the last decision is returned as is.
                if ((rankFilterTopOffset.value as Boolean) && !lazyListState.isScrolledToTheEnd) {
                    // Scrolling up shows the item; an unchanged position keeps the last decision.
                    showItem.value = if (previousIndex.intValue != lazyListState.firstVisibleItemIndex) {
                        previousIndex.intValue > lazyListState.firstVisibleItemIndex
                    } else {
                        // Offsets within 1 of each other count as no movement: with a previous
                        // offset of 40, a current offset of 41 keeps the decision, 45 gives false
                        // and 38 gives true.
                        if (previousScrollOffset.intValue < lazyListState.firstVisibleItemScrollOffset + 1) {
                            if (previousScrollOffset.intValue >= lazyListState.firstVisibleItemScrollOffset - 1) {
                                showItem.value
                            } else {
                                false
                            }
                        } else {
                            true
                        }
                    }
                    // The position is stored after the comparison, so the next call measures
                    // movement from this frame.
                    previousIndex.intValue = lazyListState.firstVisibleItemIndex
                    previousScrollOffset.intValue = lazyListState.firstVisibleItemScrollOffset
                }
                showItem.value
            }
        }
}
