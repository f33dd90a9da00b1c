package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model

/**
 * The kinds of onboarding step: choosing the squads to follow, and the radio.
 */
enum class OnboardingStepType {
    CHOOSE_SQUADS,
    RADIO,
}
