/*
 * Forwards root UI events to a child callback, and ShowOnboardingScreen passes its steps to the
 * callback's invoke function.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import com.dalnoren.mcclient.MyMadrid.ui.util.ChildCallbackValue
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import kotlinx.collections.immutable.ImmutableList

class OnboardingEventHandler(private val callbackValue: ChildCallbackValue<ImmutableList<OnboardingStep>>) {
    /**
     * The when is exhaustive over the sealed event type, so a new variant needs its own branch.
     */
    suspend fun onEvent(event: RootViewUiEvent) =
        when (event) {
            is RootViewUiEvent.ShowOnboardingScreen ->
                callbackValue.invoke.invoke(event.steps)
        }
}
