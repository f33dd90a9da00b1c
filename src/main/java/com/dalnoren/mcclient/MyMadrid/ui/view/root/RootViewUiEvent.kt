package com.dalnoren.mcclient.MyMadrid.ui.view.root

import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.lorneza.sdk.core.ui.base.BaseViewUiEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * A [RootViewUiEvent] is an event to be sent to the UI.
 */
sealed interface RootViewUiEvent : BaseViewUiEvent {
    /**
     * Carries the onboarding steps that OnboardingEventHandler passes to its callback.
     */
    data class ShowOnboardingScreen(val steps: ImmutableList<OnboardingStep>) : RootViewUiEvent
}
