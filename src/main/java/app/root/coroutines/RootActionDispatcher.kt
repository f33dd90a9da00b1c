/*
 * Wraps RootViewModel access in lambdas. One reads the remote configuration, and the other sends
 * an intent fixed when the lambda is created.
 */
package app.root.coroutines

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModel
import com.dalnoren.mcclient.MyMadrid.ui.view.root.RootViewModelIntent

/**
 * Each call reads the flow's current value at that moment, which may be null.
 */
fun RootActionDispatcher(
    viewModel: RootViewModel,
): () -> RemoteConfiguration? = {
    viewModel.remoteConfigurationProvider.get().remoteConfigAsFlow.value
}

// Sends a fixed intent such as SplashViewDismissed, ReadyConsent,
// OnFinishRequestNotificationPermission or OnboardingDismissed.
fun RootIntentSender(
    viewModel: RootViewModel,
    intent: RootViewModelIntent,
): () -> Unit = {
    viewModel.sendIntent(intent)
}
