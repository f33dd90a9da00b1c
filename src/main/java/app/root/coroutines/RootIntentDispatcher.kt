/*
 * Adapts UI callbacks into RootViewModel intents. Each returned lambda wraps its argument in one
 * RootViewModelIntent subtype and sends it, so callers hold no view-model reference.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStepType
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelIntent
import com.lorneza.sdk.core.ui.navigation.NavDestination
import kotlin.Pair

fun RootIntentDispatcher(
    viewModel: RootViewModel,
): (NavDestination) -> Unit = { dest ->
    viewModel.sendIntent(RootViewModelIntent.OnBottomNavClicked(dest))
}

/**
 * The key names the overlay to remove and must match the key it was shown with, as
 * CONNECTIVITY_TOAST_KEY does.
 */
fun OverlayRemovalDispatcher(
    viewModel: RootViewModel,
): (String) -> Unit = { key ->
    viewModel.sendIntent(RootViewModelIntent.RemoveOverlay(key))
}

/**
 * The pair goes through unchanged as the intent's single argument.
 */
fun OnboardingStepCompletedDispatcher(
    viewModel: RootViewModel,
): (Pair<OnboardingStepType, Boolean>) -> Unit = { step ->
    viewModel.sendIntent(RootViewModelIntent.OnboardingStepCompleted(step))
}

fun OnboardingStepChangeDispatcher(
    viewModel: RootViewModel,
): (OnboardingStepType) -> Unit = { type ->
    viewModel.sendIntent(RootViewModelIntent.OnOnboardingStepChange(type))
}
