/*
 * Contract for an object that supplies a step's data as an untyped, nullable value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model

interface OnboardingBehaviorDelegate {
    fun getData(): Any?
}
