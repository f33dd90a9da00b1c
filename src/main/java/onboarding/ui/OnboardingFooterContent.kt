/*
 * Draws the onboarding footer inside a column scope, giving it the current step list, the pager
 * state and a step-completion handler built from the same pager, step list, callbacks, sheet state
 * and coroutine scope.
 */
package onboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingFooter
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

class OnboardingFooterContent(
    val pagerState: PagerState,
    val steps: MutableState<ImmutableList<OnboardingStep>>,
    val currentOnStepComplete: State<(Pair<OnboardingStepType, Any?>) -> Unit>,
    val currentOnFinish: State<() -> Unit>,
    val overlayState: BottomSheetState,
    val coroutineScope: CoroutineScope,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // A new handler is built on each composition, but it keeps the State holders and reads
        // their values only when a step completes, so it acts on the current list and callbacks at
        // that moment.
        OnboardingFooter(
            steps.value,
            pagerState,
            OnboardingStepCompleteHandler(
                pagerState,
                steps,
                currentOnStepComplete,
                currentOnFinish,
                overlayState,
                coroutineScope,
            ),
        )
    }
}
