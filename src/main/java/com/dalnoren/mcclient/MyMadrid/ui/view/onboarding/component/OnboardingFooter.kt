/*
 * Shows the action button for the step on the pager's current page and reports the tapped step
 * through onNextStep. The step is looked up again only when the page or the step list changes. A
 * page with no matching step shows no button.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ColumnScope.OnboardingFooter(
    steps: ImmutableList<OnboardingStep>,
    pagerState: PagerState,
    onNextStep: (OnboardingStep) -> Unit,
){
    // getOrNull returns null for an index with no step, for example page 3 of a 3-step list, and
    // the Crossfade below then draws nothing.
    val step = remember(pagerState.currentPage, steps) {
        steps.getOrNull(pagerState.currentPage)
    }

    // Crossfade animates the button swap when the step changes. The handler passes the step for
    // the content being drawn, not a value read later.
    Crossfade(targetState = step, label = "onboardingFooterButton") { currentStep ->
        if (currentStep != null) {
            OnboardingButton(
                text = currentStep.buttonText,
                type = currentStep.buttonType,
                onClick = { onNextStep(currentStep) }
            )
        }
    }
}
