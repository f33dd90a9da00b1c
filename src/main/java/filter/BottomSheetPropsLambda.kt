/*
 * Builds the bottom sheet properties on each call, picking one of two layouts by a kind tag that
 * is fixed when the object is constructed. Each constructor writes its arguments into shared
 * untyped fields, and invoke casts them back according to kind, so what a field holds depends on
 * which constructor ran. The calendar branch hands its states to CalendarContent and adds a
 * dismiss handler. The rank branch hands them to LazyListContent and takes its title from the
 * sub-stage.
 */
package filter

import app.onboarding.actions.LambdaDispatcher
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.rank.RankSubStage
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import preview.rank.LazyListContent

/** Builds the bottom sheet properties for the calendar filter (kind 0) or a rank sub-stage (kind 1). */
class BottomSheetPropsLambda : Function0<BottomSheetProperties> {
    /**
     * Holds a MatchScheduleFilterState for kind 0 and a nullable RankSubStage for kind 1, which is
     * why the field is nullable and untyped.
     */
    private val stateOrStage: Any?
    private val handlerOrModifier: Any
    /**
     * The four State fields are positional slots, and their meaning depends on kind; for example,
     * firstState is the analytic tracker in kind 0 but the matches state in kind 1.
     */
    private val firstState: State<*>
    private val secondState: State<*>
    private val thirdState: State<*>
    private val bottomSheetState: BottomSheetState
    private val fourthState: State<*>
    /**
     * Selects the branch in invoke; only 0 and 1 are ever assigned, and any value other than 0
     * takes the rank branch.
     */
    private val kind: Int

    /**
     * Calendar constructor; the casts in the kind 0 branch depend on these exact argument types.
     */
    constructor(
        filterState: MatchScheduleFilterState,
        filterHandler: CalendarFilterHandler,
        cAnalyticTracker: State<*>,
        contentState: State<*>,
        cOnRetry: State<*>,
        bottomSheetState: BottomSheetState,
        cFilterHandler: State<*>,
    ) {
        this.kind = 0
        this.stateOrStage = filterState
        this.handlerOrModifier = filterHandler
        this.firstState = cAnalyticTracker
        this.secondState = contentState
        this.thirdState = cOnRetry
        this.bottomSheetState = bottomSheetState
        this.fourthState = cFilterHandler
    }

    /**
     * Rank constructor; subStage may be null, and invoke handles that case with an empty title.
     */
    constructor(
        subStage: RankSubStage?,
        modifier: Modifier,
        bottomSheetState: BottomSheetState,
        matchesCurrent: State<*>,
        onPeltaVioBtnClickCurrent: State<*>,
        onCalendarBtnClickCurrent: State<*>,
        onBuyTicketBtnClickCurrent: State<*>,
    ) {
        this.kind = 1
        this.stateOrStage = subStage
        this.handlerOrModifier = modifier
        this.firstState = matchesCurrent
        this.secondState = onPeltaVioBtnClickCurrent
        this.thirdState = onCalendarBtnClickCurrent
        this.bottomSheetState = bottomSheetState
        this.fourthState = onBuyTicketBtnClickCurrent
    }

    /**
     * Builds a new properties object and new content holders on every call, so nothing is cached
     * between invocations.
     */
    override fun invoke(): BottomSheetProperties {
        return when (kind) {
            0 -> {
                // These casts succeed only because kind 0 is set by the constructor that stored
                // these exact types.
                val filterState = stateOrStage as MatchScheduleFilterState
                val filterHandler = handlerOrModifier as CalendarFilterHandler
                val titleRes = UiText.StringResource(R.string.calendar_filter_navbar_title)
                // The resulting dispatcher is used as the sheet's dismiss callback; the rank
                // branch passes none.
                val handler = LambdaDispatcher(filterState, filterHandler, 12)
                // Argument order must match CalendarContent's parameters: analytic tracker,
                // content, retry, bottom sheet state, then filter handler.
                val content = CalendarContent(firstState, secondState, thirdState, bottomSheetState, fourthState)
                BottomSheetProperties(
                    title = titleRes,
                    onDismiss = handler,
                    content = { paddingValues -> content(paddingValues) },
                )
            }

            else -> {
                // A nullable cast is used because the rank constructor accepts a null sub-stage.
                val subStage = stateOrStage as RankSubStage?
                val modifier = handlerOrModifier as Modifier
                // With no sub-stage, the sheet gets an empty title instead of failing.
                val uiText = subStage?.uiText ?: UiText.empty()
                val content = LazyListContent(modifier, bottomSheetState, firstState, secondState, thirdState, fourthState)
                BottomSheetProperties(
                    title = uiText,
                    content = { paddingValues -> content(paddingValues) },
                )
            }
        }
    }
}
