package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model

/**
 * The look of a step's button: filled, or outlined only.
 */
enum class OnboardingButtonType {
    SOLID,
    OUTLINE,
}
