/*
 * Bundles the arguments of one of thirteen composable calls into one object, so that the call can
 * be repeated later with the same inputs. Each secondary constructor takes its arguments in the
 * order its target composable uses. It moves them into the generic slots modifier, variable,
 * variable2, condition and variable3, and fixes index. invoke later casts the slots back according
 * to index. It then re-calls the matching composable with the composer taken from its first
 * argument.
 */
package app.compose.lambda

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.dalnoren.mcclient.MyMadrid.ui.component.modal.CountryPrefixSelectionModal
import com.dalnoren.mcclient.MyMadrid.ui.component.section.Sections
import com.dalnoren.mcclient.MyMadrid.ui.component.section.renderExpandableHeader
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemHeader
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionTileHeader
import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemHeaderType
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.Selector
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.grid.CalendarBadgeView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterButton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingButton
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingButtonType
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.PlayerSanction
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header.HeaderItemView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideIn
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideInMode

import kotlinx.collections.immutable.ImmutableList

/**
 * Recompose entry point that re-invokes one of several composables with its captured
 * arguments, the `changed` flags and the `defaults` bitmask; [index] selects the composable.
 */
@Suppress("UNCHECKED_CAST")
class ComposableContentLambda(
    val modifier: Modifier?,
    val variable: Any?,
    val variable2: Any?,
    val condition: Boolean,
    val variable3: Any?,
    val changed: Int,
    val defaults: Int,
    val index: Int
) : Function2<Any, Any, Any> {

    /**
     * Header-item form for index 11. The scope goes into variable, the state into variable2 and
     * the match into variable3, which is the order the index-11 branch reads them back in.
     */
    constructor(
        scope: BoxScope?,
        modifier: Modifier?,
        state: MatchHeaderViewState?,
        match: MatchUI?,
        condition: Boolean,
        changed: Int,
        defaults: Int
    ) : this(modifier, scope, state, condition, match, changed, defaults, 11)

    /**
     * Sections form for index 1. The section state goes into variable, the text style into
     * variable2 and the list state into variable3, so the list state is read from the last slot
     * even though it is the second parameter here.
     */
    constructor(
        modifier: Modifier?,
        lazyListState: LazyListState?,
        sectionState: SectionState?,
        condition: Boolean,
        textStyle: TextStyle?,
        changed: Int,
        defaults: Int
    ) : this(modifier, sectionState, textStyle, condition, lazyListState, changed, defaults, 1)

    /**
     * Calendar badge form for index 6. The two actions keep their order: firstAction goes into
     * variable2 and secondAction into variable3, and they reach the badge view in that order after
     * condition.
     */
    constructor(
        modifier: Modifier?,
        match: MatchUI?,
        condition: Boolean,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        changed: Int,
        defaults: Int
    ) : this(modifier, match, firstAction, condition, secondAction, changed, defaults, 6)

    /**
     * General form, where the caller supplies index. Here variable2 is typed as a one-argument
     * function, which fits the branches that cast variable2 to a one-argument callback, such as
     * indices 2, 3 and 4.
     */
    constructor(
        modifier: Modifier?,
        variable: Any?,
        variable3: Any?,
        condition: Boolean,
        variable2: Function1<*, *>?,
        changed: Int,
        defaults: Int,
        index: Int
    ) : this(modifier, variable, variable2, condition, variable3, changed, defaults, index)

    /**
     * Country prefix modal form for index 0. The list state is the fourth parameter here and goes
     * into variable3, while condition moves ahead of it into its own fixed slot.
     */
    constructor(
        modifier: Modifier?,
        countries: ImmutableList<*>?,
        onCountrySelected: Function1<*, *>?,
        lazyListState: LazyListState?,
        condition: Boolean,
        changed: Int,
        defaults: Int
    ) : this(modifier, countries, onCountrySelected, condition, lazyListState, changed, defaults, 0)

    /**
     * Filter button form for index 7. condition is the first parameter here, but invoke passes it
     * second, after modifier, which is the filter button's own order.
     */
    constructor(
        modifier: Modifier?,
        condition: Boolean,
        state: MatchScheduleFilterState?,
        tooltipState: TooltipState?,
        onClick: Function0<*>?,
        changed: Int,
        defaults: Int
    ) : this(modifier, state, tooltipState, condition, onClick, changed, defaults, 7)

    /**
     * Selector form for index 5. The selector is the receiver that invoke calls Container on, so
     * it is kept in variable rather than passed as an argument.
     */
    constructor(
        selector: Selector?,
        modifier: Modifier?,
        title: String?,
        condition: Boolean,
        onClick: Function0<*>?,
        changed: Int,
        defaults: Int
    ) : this(modifier, selector, title, condition, onClick, changed, defaults, 5)

    /**
     * Onboarding button form for index 8. text and type come before modifier, and invoke keeps
     * that order when it calls the button.
     */
    constructor(
        text: UiText?,
        type: OnboardingButtonType?,
        modifier: Modifier?,
        condition: Boolean,
        onClick: Function0<*>?,
        changed: Int,
        defaults: Int
    ) : this(modifier, text, type, condition, onClick, changed, defaults, 8)

    /**
     * Slide-in form for index 12. invoke reaches it through its else branch, which also catches
     * any index outside 0 to 11.
     */
    constructor(
        condition: Boolean,
        modifier: Modifier?,
        mode: AnimatedSlideInMode?,
        spec: FiniteAnimationSpec<*>?,
        content: Function3<*, *, *, *>?,
        changed: Int,
        defaults: Int
    ) : this(modifier, mode, spec, condition, content, changed, defaults, 12)

    /**
     * The first argument must be a Composer, otherwise the cast throws ClassCastException, and the
     * second argument is ignored. Every branch ORs 1 into changed before passing it through
     * updateChangedFlags, which sets the lowest bit, the bit the Compose runtime reads as a force
     * flag. For example, a stored value of 6 is sent as 7. defaults is forwarded unchanged, so
     * parameters that were defaulted on the first call are defaulted again.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // The casts in each branch assume the slots were filled in the layout for that index. A
        // mismatch shows up here as a ClassCastException, not when the object is constructed.
        when (index) {
            0 -> {
                // Only the list state is cast as nullable. The list and the callback casts are
                // non-null, so a null in either of those slots throws.
                CountryPrefixSelectionModal(
                    modifier,
                    variable as ImmutableList<Nothing>,
                    variable2 as (Any?) -> Unit,
                    variable3 as LazyListState?,
                    condition,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            1 -> {
                // Sections takes the list state before the section state, the reverse of the order
                // the slots hold them in.
                Sections(
                    modifier,
                    variable3 as LazyListState,
                    variable as SectionState,
                    condition,
                    variable2 as TextStyle?,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            2 -> {
                // The item and the text may be null, but the callback cast is non-null, so
                // variable2 must be set for this index.
                renderExpandableHeader(
                    modifier,
                    variable as SectionItemData.Single?,
                    variable3 as UiText?,
                    condition,
                    variable2 as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            3 -> {
                // The header text in variable3 must be non-null, while the callback in variable2
                // may be null.
                SectionItemHeader(
                    modifier,
                    variable as SectionItemHeaderType,
                    variable3 as UiText,
                    condition,
                    variable2 as ((Any?) -> Unit)?,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            4 -> {
                // Slots are used as for index 3, except that variable3 holds a three-argument
                // content lambda instead of text.
                SectionTileHeader(
                    modifier,
                    variable as SectionItemHeaderType,
                    variable3 as Function3<Any?, Any?, Any?, Unit>,
                    condition,
                    variable2 as ((Any?) -> Unit)?,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            // Container is called as an extension on the stored selector, and the title in
            // variable2 must be a non-null String.
            5 -> {
                (variable as Selector).Container(
                    modifier,
                    variable2 as String,
                    condition,
                    variable3 as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            6 -> {
                // Both actions are cast as nullable, so either slot may hold null.
                CalendarBadgeView(
                    modifier,
                    variable as MatchUI,
                    condition,
                    variable2 as (() -> Unit)?,
                    variable3 as (() -> Unit)?,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            7 -> {
                // The tooltip state and the click action are non-null casts, so a null in
                // variable2 or variable3 throws.
                MatchScheduleFilterButton(
                    modifier,
                    condition,
                    variable as MatchScheduleFilterState,
                    variable2 as TooltipState,
                    variable3 as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            8 -> {
                OnboardingButton(
                    variable as UiText,
                    variable2 as OnboardingButtonType,
                    modifier,
                    condition,
                    variable3 as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            9 -> {
                // All three text slots must hold non-null Strings. Index 9 can only come from a
                // constructor that takes index as an argument.
                PlayerSanction(
                    modifier,
                    variable as String,
                    variable2 as String,
                    condition,
                    variable3 as String,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            10 -> {
                // Like index 9, this branch is reached only through a constructor that takes index
                // explicitly. variable3 holds the action that is passed last.
                FeedViewWrapper(
                    modifier,
                    variable as MatchHeaderViewState,
                    variable2 as FeedViewState,
                    condition,
                    variable3 as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            // HeaderItemView runs as an extension on the stored BoxScope, so the scope given to
            // the index-11 constructor becomes the receiver here.
            11 -> {
                (variable as BoxScope).HeaderItemView(
                    modifier,
                    variable2 as MatchHeaderViewState,
                    variable3 as MatchUI,
                    condition,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
            else -> {
                // mode and spec may be null, but the content lambda in variable3 must not be.
                AnimatedSlideIn(
                    condition,
                    modifier,
                    variable as AnimatedSlideInMode?,
                    variable2 as FiniteAnimationSpec<Float>?,
                    variable3 as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
            }
        }
        // Unit is returned for every branch; nothing from the composable calls is passed back.
        return Unit
    }
}
