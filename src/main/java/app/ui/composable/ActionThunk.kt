/*
 * Packs three untyped captured values and an integer selector into one object that can be called
 * with no arguments, so a single class serves many distinct UI callbacks. Each call to invoke
 * casts first, second and third to the types its kind expects. It then either performs side
 * effects and returns Unit, or builds and returns a BottomSheetProperties value. The instance
 * keeps no state of its own and only reads or writes the objects it captured, such as Compose
 * states, view models and sheet state. A captured value of the wrong class fails with a
 * ClassCastException when invoked, not when constructed.
 */
package app.ui.composable

import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.dalnoren.mcclient.MyMadrid.ui.util.ChildCallbackValue
import com.dalnoren.mcclient.MyMadrid.ui.util.confirmHaptic
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.component.MatchScheduleFilterState
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank.model.filter.RankFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModel
import com.lorneza.sdk.auth.ui.view.AuthPasswordViewModelIntent
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetContentBehavior
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.BackStackItem
import com.lorneza.sdk.core.ui.model.form.FormState
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.util.ChildCallback
import app.rank.BottomSheetVisibilityHandler
import app.ticket.TicketInformationContent
import app.tooltip.TooltipComposedFunction
import app.ui.settings.SettingsHeaderSwitchContent
import app.onboarding.actions.LambdaDispatcher
import bottomsheet.internal.DelegatingAction
import language.AccountLanguageStateUpdate
import language.LanguageChangeSaver
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * A no-argument action that runs one of several captured UI callbacks, chosen by [kind].
 */
class ActionThunk(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Takes kind first and passes the arguments on positionally, because the primary
     * constructor's positional order is first, third, second, kind.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) : this(
        first,
        third,
        second,
        kind
    )

    /**
     * Fixes kind at 17, whose branch passes the view and the state's current value to the
     * two-argument callback. The parameters map second, first and third onto the primary order
     * first, third, second.
     */
    constructor(second: Function2<*, *, *>, first: View, third: State<*>) : this(
        first,
        third,
        second,
        17
    )

    /**
     * Kinds 0 through 17 have explicit branches, and kinds 1, 3, 14 and 16 return a built value.
     * Any other value, including negatives, falls to the else branch. That branch replaces the
     * ChildCallback's invoke with a DelegatingAction built from the focus manager, the optional
     * keyboard controller and selector 4.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            // The state is written before the callback runs, so the callback already observes the
            // flag as true.
            0 -> {
                (this.third as MutableState<Boolean>).value = true
                confirmHaptic(this.first as View)
                (this.second as () -> Unit).invoke()
                return Unit
            }

            1 -> {
                // A new sheet description is built on every invoke. Its content wraps the
                // destination, the four-argument callback and the state in a
                // TicketInformationContent.
                return BottomSheetProperties(
                    title = UiText.StringResource(2131951989),
                    content = composableLambdaInstance(
                        1643257213, true,
                        TicketInformationContent(
                            this.first as Destination,
                            this.second as Function4<*, *, *, *, *>,
                            this.third as State<*>
                        )
                    )
                )
            }

            // Both callbacks receive the same navDest of the tapped item, first then third.
            2 -> {
                (this.first as (Destination) -> Unit).invoke((this.second as BottomNavItem).navDest)
                (this.third as (Destination) -> Unit).invoke((this.second as BottomNavItem).navDest)
                return Unit
            }

            // Both flows are read at call time, not at construction, so the result reflects their
            // latest values. The callback's return value becomes the return value of invoke.
            3 -> {
                return (this.first as (Any?, Any?) -> Any?)
                    .invoke(
                        (this.second as StateFlow<*>).value,
                        (this.third as StateFlow<*>).value
                    )
            }

            // Mutates whichever RankFilterHandler the state holds at call time in place, rather
            // than replacing it.
            4 -> {
                (this.third as State<RankFilterHandler>).value.bottomSheetState = this.first as BottomSheetState
                (this.third as State<RankFilterHandler>).value.filterState = this.second as MatchScheduleFilterState
                return Unit
            }

            // Toggles the tapped item, then recomputes the flag from the whole list, which must
            // contain that item for the toggle to count. Example: if A is selected and B is not,
            // tapping A leaves none selected and the flag becomes false.
            5 -> {
                (this.first as ClickableImageItem).selected = !(this.first as ClickableImageItem).selected
                // An empty list makes any return false, so the step stays blocked.
                val multipleSelection = this.third as List<*>
                // The step can only advance while at least one item is selected
                (this.second as OnboardingStep).canGoToNextStep =
                    multipleSelection.any { (it as ClickableImageItem).selected }
                return Unit
            }

            // Only installs the handler with selector 1 as the callback's action. Nothing happens
            // to the sheet until that ChildCallbackValue is later called.
            6 -> {
                (this.first as ChildCallbackValue).invoke = BottomSheetVisibilityHandler(
                    this.second as BottomSheetState,
                    this.third as MutableState<*>,
                    1
                )
                return Unit
            }

            // The log tag is the runtime simple class name of the scope. The cache is cleared for
            // every auth state change, whatever state arrived.
            7 -> {
                Timber.tag((this.first as CoroutineScope)::class.java.simpleName)
                    .d("[onAuthStateChange] Auth state changed: ${this.second as AuthState}")
                (this.third as RootViewModel).authCache.clear()
                return Unit
            }

            // launchOnIO is called before the state update, and the update does not use its
            // result.
            8 -> {
                val language = this.second as Language
                val account = this.third as Account
                with(this.first as LanguageViewModel) {
                    launchOnIO(LanguageChangeSaver(this, language, null))
                    this.viewModelState.update(
                        AccountLanguageStateUpdate(
                            viewModelState.value.languages.indexOfFirst {
                                // Uses identity, so only the same Language instance is found. An
                                // equal but distinct instance gives -1, which is passed on
                                // unchanged.
                                it === language
                            },
                            account,
                            null
                        )
                    )
                }
                return Unit
            }

            // getOrNull guards a page past the end of the list. For example, currentPage 3 with
            // two matches skips the callback instead of throwing.
            9 -> {
                (this.first as ImmutableList<*>)
                    .getOrNull((this.second as PagerState).currentPage)
                    ?.let {
                        (this.third as (MatchUI) -> Unit).invoke(it as MatchUI)
                    }
                return Unit
            }

            // Requires third to be the Evrato subtype of FeedViewState. The feed is refreshed for
            // its thirdPartyId before the extra callback runs.
            10 -> {
                with(this.first as MatchItemViewModel) {
                    refreshFeedView((this@ActionThunk.third as FeedViewState.Evrato).thirdPartyId)
                    (this@ActionThunk.second as () -> Unit).invoke()
                }
                return Unit
            }

            // Validation runs last, so it sees whatever the two callbacks changed. The form is
            // read from the state at this moment.
            11 -> {
                (this.first as ChildCallback).invoke.invoke()
                (this.second as () -> Unit).invoke()
                (this.third as State<FormState>).value.validate()
                return Unit
            }

            // Sends the change-password intent, then shows the mail state with the captured
            // address. A null address is shown as an empty string.
            12 -> {
                with(this.first as AuthPasswordViewModel) {
                    sendIntent(AuthPasswordViewModelIntent.SendChangePasswordEmail)
                    (this@ActionThunk.second as AuthMailState).show((this@ActionThunk.third as String?) ?: "")
                }
                return Unit
            }

            // Same order as kind 11, but it validates the FormState captured directly rather than
            // the current value of a state.
            13 -> {
                (this.first as ChildCallback).invoke.invoke()
                (this.second as () -> Unit).invoke()
                (this.third as FormState).validate()
                return Unit
            }

            // The back-stack item is read once here for the title and close button.
            // showCloseButton is true only when parentId is null, empty or blank. The discard
            // handler and the content receive the state itself, so they read it again later.
            14 -> {
                return BottomSheetProperties(
                    title = UiText.StringResource(
                        (this.first as State<BackStackItem>).value.titleId
                    ),
                    showCloseButton = (this.first as State<BackStackItem>).value.parentId.isNullOrBlank(),
                    contentBehavior = BottomSheetContentBehavior.WRAP_CONTENT,
                    onWillDiscard = LambdaDispatcher(
                        this.first as State<*>,
                        this.third as MutableState<*>,
                        28
                    ),
                    content = composableLambdaInstance(
                        1873385677,
                        true,
                        SettingsHeaderSwitchContent(
                            this.second as Modifier,
                            this.first as State<*>,
                            1
                        )
                    )
                )
            }

            // The transition target is cleared and the sheet discarded only when onWillDiscard
            // returns true. A false result leaves both untouched and the sheet open.
            15 -> {
                with(this.first as BottomSheetProperties) {
                    if (onWillDiscard()) {
                        (this@ActionThunk.second as MutableTransitionState<Boolean>).targetState = false
                        (this@ActionThunk.third as BottomSheetState).discard()
                    }
                }
                return Unit
            }

            // Content is built around the modifier, sheet state and list captured here, with
            // selector 2.
            16 -> {
                return BottomSheetProperties(
                    title = UiText.StringResource(R.string.copy_terms_conditions),
                    content = composableLambdaInstance(
                        870272828,
                        true,
                        TooltipComposedFunction(
                            2,
                            this.first as Modifier,
                            this.second as BottomSheetState,
                            this.third as ImmutableList<*>
                        )
                    )
                )
            }

            // The state is read at invoke time, so the callback gets the latest trackable data,
            // which may be null.
            17 -> {
                (this.second as (View, PerformanceTrackableData?) -> Unit)
                    .invoke(
                        this.first as View,
                        (this.third as State<PerformanceTrackableData?>).value
                    )
                return Unit
            }

            else -> {
                (this.first as ChildCallback).invoke = DelegatingAction(
                    this.second as FocusManager,
                    this.third as SoftwareKeyboardController?,
                    4
                )
                return Unit
            }
        }
    }
}
