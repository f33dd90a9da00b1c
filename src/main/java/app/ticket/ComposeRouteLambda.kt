/*
 * Stores the arguments of one of three composables in untyped fields and, when invoked as a
 * composable lambda, casts them back and calls that composable again with the same values. The
 * integer kind picks the branch, and each branch reads the five slots in its own order, so one
 * slot can hold different types depending on kind. For example, the executor slot is an
 * OverlayExecutor for kinds 0 and 1 but a NavHostController for every other kind. The secondary
 * constructor fixes kind to 1, while callers of the primary constructor must fill each slot to
 * match the kind they pass.
 */
package app.ticket

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.ticket.TicketInformationView
import com.dalnoren.mcclient.MyMadrid.ui.model.UtmType
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.util.ChildCallbackValue
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewUiState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.navigation.Destination

/*
 * Recomposition entry shared by three composables, chosen by [kind]:
 * 0 = TicketInformationView, 1 = OnboardingWrapper, anything else = RootScaffold.
 */
internal class ComposeRouteLambda(
    private val first: Any,
    private val executor: Any,
    private val second: Any?,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : @Composable () -> Unit {

    /**
     * Builds an onboarding entry: the executor comes first here, but it is stored in the executor
     * slot and the callback in the first slot, which is the layout the kind 1 branch reads back.
     */
    constructor(
        executor: OverlayExecutor<*, *, *>,
        first: ChildCallbackValue,
        second: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function0<Unit>,
    ) : this(
        first,
        executor,
        second,
        third,
        fourth,
        1
    )

    /**
     * At run time, the function-type casts below only check the lambda's arity, so a lambda with
     * the right number of parameters but other parameter types passes the cast and fails only when
     * it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // No values come from the call itself; every argument comes from fields captured at
        // construction, so each recomposition repeats the same call. Example: kind 2 or -1 both
        // fall through to the RootScaffold branch.
        when (kind) {
            0 /* TicketInformationView */ -> {
                val bottomSheetState0: BottomSheetState = first as BottomSheetState
                val executor0: OverlayExecutor<*, *, *> = executor as OverlayExecutor<*, *, *>
                // The match is the only slot read as nullable, so a null second reaches
                // TicketInformationView as null; a null or wrongly typed value in any other slot
                // makes its cast throw.
                val match0: MatchUI? = second as MatchUI?
                val from0: Destination = third as Destination
                // The callback takes the link, the UTM type, the origin destination and a VIP
                // flag, which is the shape TicketLinkClick invokes.
                val onBtnClick0: (String, UtmType, Destination, Boolean) -> Unit =
                    fourth as (String, UtmType, Destination, Boolean) -> Unit
                TicketInformationView<Any, Any, Any>(
                    bottomSheetState = bottomSheetState0,
                    overlayViewExecutor = executor0,
                    match0,
                    from = from0,
                    onBtnClick = onBtnClick0,
                )
            }

            1 /* OnboardingWrapper */ -> {
                val executor0: OverlayExecutor<*, *, *> = executor as OverlayExecutor<*, *, *>
                val callback0: ChildCallbackValue = first as ChildCallbackValue
                // Both step callbacks take one untyped argument; onFinish takes none.
                val onStepComplete0: (Any?) -> Unit = second as (Any?) -> Unit
                val onStepChange0: (Any?) -> Unit = third as (Any?) -> Unit
                val onFinish0: Function0<Unit> = fourth as Function0<Unit>
                OnboardingWrapper(
                    overlayViewExecutor = executor0,
                    callback = callback0,
                    onStepComplete = onStepComplete0,
                    onStepChange = onStepChange0,
                    onFinish = onFinish0,
                )
            }

            else -> {
                // Here the slots carry the root screen: first holds the Modifier, the executor
                // slot the NavHostController, second the UI state, third the view model and fourth
                // the padding callback; unlike in kind 0, second must be non-null.
                val modifier0: Modifier = first as Modifier
                val navController0: NavHostController = executor as NavHostController
                val uiState0: RootViewUiState = second as RootViewUiState
                val viewModel0: RootViewModel = third as RootViewModel
                val onPadding0: (Any?) -> Unit = fourth as (Any?) -> Unit
                RootScaffold(
                    modifier = modifier0,
                    navController = navController0,
                    uiState = uiState0,
                    viewModel = viewModel0,
                    onPadding = onPadding0,
                )
            }
        }
    }
}
