package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding

import androidx.compose.runtime.DisposableEffectResult
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep

/**
 * Clears the step's delegate when the screen leaves the composition, so the step does not keep
 * this screen's one.
 */
class OnboardingStepDisposable(private val step: OnboardingStep) : DisposableEffectResult {
    override fun dispose() {
        step.behaviorDelegate = null
    }
}
