/*
 * Builds the fixed onboarding step lists as file-level singletons. Texts are stored as UiText
 * string-resource references rather than resolved strings.
 */
@file:JvmName("OnboardingStepKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.shared.model.UiText

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds a single CHOOSE_SQUADS step. Because the OnboardingStep instances are shared, their
 * mutable canGoToNextStep and behaviorDelegate are shared by every reader of this list.
 */
val onboardingFirstInstallationSteps: PersistentList<OnboardingStep> = persistentListOf(
    OnboardingStep(
        type = OnboardingStepType.CHOOSE_SQUADS,
        title = UiText.StringResource(R.string.onboarding_choose_title),
        description = UiText.StringResource(R.string.onboarding_choose_desc),
        buttonText = UiText.StringResource(R.string.onboarding_choose_button),
        buttonType = OnboardingButtonType.SOLID,
    ),
)

/**
 * Holds no steps; as a persistent list it cannot grow in place, only be copied with additions.
 */
val onboardingUpdateSteps: PersistentList<OnboardingStep> = persistentListOf()

private val radioStep = OnboardingStep(
    type = OnboardingStepType.RADIO,
    title = UiText.StringResource(R.string.onboarding_radio_title),
    description = UiText.StringResource(R.string.onboarding_radio_desc),
    buttonText = UiText.StringResource(R.string.onboarding_radio_button),
    buttonType = OnboardingButtonType.SOLID,
)
