package com.dalnoren.mcclient.MyMadrid.ui.view.root

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.root.coroutines.OnboardingStepChangeDispatcher
import app.root.coroutines.OverlayRemovalDispatcher
import app.root.coroutines.RootEventCollector
import app.root.coroutines.RootIntentSender
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.component.audio.AudioPlayerCallback
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.consent.ConsentEffect
import com.dalnoren.mcclient.MyMadrid.ui.events.model.SplashBadgeVisibilityChangedEvent
import com.dalnoren.mcclient.MyMadrid.ui.navigation.interceptors.BottomSheetNavControllerInterceptor
import com.dalnoren.mcclient.MyMadrid.ui.permission.RequestNotificationPermissionDialog
import com.dalnoren.mcclient.MyMadrid.ui.service.media.PlayerEvent
import com.dalnoren.mcclient.MyMadrid.ui.util.ChildCallbackValue
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.OnboardingWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.model.OnboardingStep
import com.dalnoren.mcclient.MyMadrid.ui.view.root.component.RadioPlayer
import com.lorneza.sdk.core.ui.component.overlay.Overlays
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.navigation.BottomSheetNavControllerDelegate
import com.lorneza.sdk.core.ui.navigation.BottomSheetNavigatorHandler
import com.lorneza.sdk.core.ui.navigation.NavController
import com.lorneza.sdk.core.ui.navigation.NavDestination
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Root of the app's screens: the root graph (splash, lock, home, settings, match centre, auth)
 * under the radio bar, with the view model's overlays over it, the onboarding over it when the view model asks for it, and the sheet that shows the
 * destinations the bottom sheet interceptor takes (NewsDetail: the article in a web view).
 */
@Composable
fun RootView(modifier: Modifier = Modifier) {
    val viewModel: RootViewModel = hiltViewModel()
    val navController = rememberNavController()
    val context = LocalContext.current
    val sheetDestination: MutableState<NavDestination?> = remember { mutableStateOf(null) }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // NewsDetail is not a route of any NavHost: the interceptor hands it to this delegate, which
    // shows it in the sheet until it is popped.
    val sheetInterceptor = remember {
        BottomSheetNavControllerInterceptor(
            BottomSheetNavigatorHandler(object : BottomSheetNavControllerDelegate {
                override fun navigate(navDest: NavDestination) {
                    sheetDestination.value = navDest
                }

                override fun popBackStack(): Boolean {
                    val shown = sheetDestination.value != null
                    sheetDestination.value = null
                    return shown
                }
            })
        ).also(NavController.instance::addInterceptor)
    }
    DisposableEffect(sheetInterceptor) {
        onDispose { NavController.instance.removeInterceptor(sheetInterceptor) }
    }

    LaunchedEffect(viewModel) {
        // Starts the view model's intent loop; every intent below waits for it.
        viewModel.initialize()
        (context as? MainActivity)?.let { ObserveLoginEffect(viewModel, it).execute() }
    }

    // Splash errors (0), overlays (1) and radio events (2) from the event bus go to the view model.
    LaunchedEffect(viewModel) {
        (0..2).forEach { stream ->
            launch { RootEventCollector(viewModel, stream).launchCollector(EventBus.instance) }
        }
    }

    // The splash hides its badge when it leaves; the view model then checks for the onboarding.
    LaunchedEffect(viewModel) {
        EventBus.instance.onEach(SplashBadgeVisibilityChangedEvent::class).dropWhile { it }.first()
        viewModel.sendIntent(RootViewModelIntent.SplashViewDismissed)
    }

    // Once launched, the consent banner is shown if needed; its end makes the app ready.
    if (uiState.launched && !uiState.consentChecked) {
        ConsentEffect { viewModel.sendIntent(RootViewModelIntent.ReadyConsent) }
    }

    // Once the consent is done, the notification permission is asked for (Android 13 and later)
    // until a request finishes.
    if (uiState.canRequestNotificationPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        RequestNotificationPermissionDialog(RootIntentSender(viewModel, RootViewModelIntent.OnFinishRequestNotificationPermission))
    }

    // The view model asks for the onboarding through a UI event; the wrapper shows it.
    val onboardingCallback = remember { ChildCallbackValue<ImmutableList<OnboardingStep>>() }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect { OnboardingEventHandler(onboardingCallback).onEvent(it) }
    }

    Box(modifier = modifier) {
        Scaffold(
            containerColor = CibelesTheme.colors.primaryWhite,
            // The radio bar's play/pause and close reach the view model as player events; close
            // stops the radio.
            topBar = {
                RadioPlayer(
                    playerState = uiState.radioPlayerState,
                    callback = remember(viewModel) {
                        object : AudioPlayerCallback {
                            override fun onCloseClicked() {
                                viewModel.sendIntent(RootViewModelIntent.OnRadioPlayerEvent(PlayerEvent.Stop))
                            }

                            override fun onPlayPauseClicked() {
                                viewModel.sendIntent(RootViewModelIntent.OnRadioPlayerEvent(PlayerEvent.PlayPause))
                            }
                        }
                    },
                )
            },
        ) { padding ->
            RootContent({}, navController, viewModel)(padding)
            Overlays(padding, uiState.overlays, OverlayRemovalDispatcher(viewModel))
        }
        OnboardingWrapper(
            overlayViewExecutor = viewModel,
            callback = onboardingCallback,
            onStepComplete = { viewModel.sendIntent(RootViewModelIntent.OnboardingStepCompleted(it)) },
            onStepChange = OnboardingStepChangeDispatcher(viewModel),
            onFinish = { viewModel.sendIntent(RootViewModelIntent.OnboardingDismissed) },
        )
        val sheet by sheetDestination
        sheet?.let { dest ->
            Box(
                Modifier
                    .fillMaxSize()
                    .background(CibelesTheme.colors.primaryWhite)
            ) {
                WebViewWrapper(
                    url = dest.data.bundle.getString("url").orEmpty(),
                    loadingContent = {},
                )
            }
        }
    }
}
