/*
 * Completes an onboarding step: reports its type with its delegate's data, then animates the pager
 * to the next page or, on the last page or in a single-step flow, hides the sheet and calls the
 * finish callback.
 */
package onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.ui.extension.isLast
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingStepCompleteHandler(
    val pagerState: PagerState,
    val steps: MutableState<ImmutableList<OnboardingStep>>,
    val currentOnStepComplete: State<(Pair<OnboardingStepType, Any?>) -> Unit>,
    val currentOnFinish: State<() -> Unit>,
    val overlayState: BottomSheetState,
    val coroutineScope: CoroutineScope,
) : Function1<OnboardingStep, Unit> {
    override fun invoke(step: OnboardingStep) {
        currentOnStepComplete.value(Pair(step.type, step.behaviorDelegate?.getData()))

        // With three steps, page 1 of 3 moves on to page 2, and page 2 finishes; with one step it
        // finishes whatever the page.
        val shouldNavigateNext = steps.value.size != 1 && pagerState.currentPage != pagerState.pageCount - 1

        if (shouldNavigateNext) {
            // The scroll suspends, so it runs in the given scope and invoke returns before the
            // animation ends.
            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        } else {
            overlayState.hide()
            currentOnFinish.value()
        }
    }
}
