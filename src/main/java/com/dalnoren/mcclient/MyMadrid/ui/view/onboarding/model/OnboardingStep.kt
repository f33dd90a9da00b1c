/*
 * Defines one onboarding step: its texts and button style, plus an optional data delegate and a
 * flag that controls whether the user may advance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.lorneza.sdk.core.shared.model.UiText

@Immutable
@Stable
class OnboardingStep(
    val type: OnboardingStepType,
    val title: UiText,
    val description: UiText,
    val buttonText: UiText,
    val buttonType: OnboardingButtonType
) {
    /**
     * This is a plain var rather than snapshot state, so replacing the delegate does not trigger
     * recomposition.
     */
    var behaviorDelegate: OnboardingBehaviorDelegate? = null

    /**
     * The flag is held in Compose state so readers recompose when it changes; it starts true, so
     * the step can advance until something sets it false.
     */
    private val canGoToNextStepState: MutableState<Boolean> = mutableStateOf(true)
    var canGoToNextStep: Boolean
        get() = canGoToNextStepState.value
        set(value) {
            canGoToNextStepState.value = value
        }

}
