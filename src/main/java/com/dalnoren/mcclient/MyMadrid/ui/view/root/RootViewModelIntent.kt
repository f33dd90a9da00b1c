/*
 * Defines the closed set of intents the root view model accepts, from login and splash events
 * through onboarding progress, overlays, performance tracking, radio playback and bottom
 * navigation to the notification permission step.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root

import android.content.Context
import android.view.View

import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.lorneza.sdk.core.ui.analytic.PerformanceTrackableData
import com.lorneza.sdk.core.ui.base.BaseViewModelIntent
import com.lorneza.sdk.core.ui.navigation.NavDestination

import kotlin.Pair

/**
 * Because the interface is sealed, a when over these intents can be exhaustive without an else
 * branch.
 */
sealed interface RootViewModelIntent: BaseViewModelIntent {
    data class ObserveLoginEvent(val context: Context): RootViewModelIntent
    data object SplashViewDismissed: RootViewModelIntent
    data object ReadyConsent: RootViewModelIntent
    /**
     * Pairs the finished step's type with a nullable value of any type, so receivers must cast
     * that value themselves.
     */
    data class OnboardingStepCompleted(
        val data: Pair<OnboardingStepType, Any?>,
    ): RootViewModelIntent

    data class OnOnboardingStepChange(
        val type: OnboardingStepType,
    ) : RootViewModelIntent

    data class RemoveOverlay(val tag: String): RootViewModelIntent
    data object RemoveAllOverlays: RootViewModelIntent
    data object OnboardingDismissed: RootViewModelIntent
    data class PerformanceTrack(
        val view: View,
        val data: PerformanceTrackableData,
    ) : RootViewModelIntent
    data class OnRadioPlayerEvent(val event: PlayerEvent) : RootViewModelIntent
    data class OnBottomNavClicked(val dest: NavDestination) : RootViewModelIntent
    data object OnFinishRequestNotificationPermission: RootViewModelIntent

}
