package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding

import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingBehaviorDelegate

/**
 * Hands the step's [items] over as its data when the step completes.
 */
class OnboardingStepListener(private val items: List<*>) : OnboardingBehaviorDelegate {
    override fun getData(): Any = items
}
