/*
 * Shows the splash screen and decides when to leave it. SplashView gets a SplashViewModel, ties it
 * to the lifecycle, and navigates to home or to the lock screen once the view model's state asks
 * for it and onLoadFinish has reported true. SplashViewContent plays a raw video through
 * VideoResources and, while onPlayChange last reported true, lays a shadow and sponsor icons along
 * the bottom. Each composable keeps its own showLogos flag: the outer one gates navigation and the
 * inner one gates the overlay. When Constants.isRunningTest is set, the activity is the owner, and
 * initialization and lifecycle observation are skipped.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.shadow.ShadowGradient
import com.dalnoren.mcclient.MyMadrid.ui.component.sponsor.SponsorsIcons
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SponsorLocation
import com.dalnoren.mcclient.MyMadrid.ui.model.getGlobalSponsors
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.component.VideoResources
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.grayScaleTitle
import com.lorneza.sdk.core.ui.util.KeyboardVisibility

/**
 * Set on the root Box of SplashViewContent so tests can find the screen.
 */
const val SPLASH_VIEW_TAG = "splashView"

@Composable
fun SplashView() {

    // Under tests the hosting activity is the ViewModelStoreOwner. Otherwise the composition local
    // must supply one, or checkNotNull throws IllegalStateException with this message.
    val owner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    // The Hilt factory is built only for a navigation back stack entry. For other owners it stays
    // null, and viewModel falls back to the owner's default factory.
    val factory = (owner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel: SplashViewModel = viewModel(SplashViewModel::class.java, owner, null, factory, extras)

    LaunchedEffect(
        key1 = viewModel
    ) {
        // Keyed on the view model instance, so initialize runs once per instance rather than on
        // every recomposition.
        if (!Constants.isRunningTest) viewModel.initialize()
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The view model is registered as a lifecycle observer. It is removed on dispose, or when
        // the owner or view model changes, so it never stays attached after the screen leaves.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Written by onLoadFinish from the content. Both navigation branches need this flag and the
    // matching state to be true.
    val showLogos = remember { mutableStateOf(false) }

    KeyboardVisibility(false)

    if ((uiState is SplashViewUiState.GoHome) && showLogos.value) {
        // LaunchedEffect(Unit) starts when the condition first holds and enters composition, so
        // navigation fires once per entry rather than on each recomposition.
        LaunchedEffect(Unit) {
            NavigateHomeLambda(viewModel)()
        }
    }
    if ((uiState is SplashViewUiState.GoLockScreen) && showLogos.value) {
        LaunchedEffect(Unit) {
            NavigateLockLambda(viewModel)()
        }
    }

    // Both callbacks are remembered so the same lambda instances are passed on each recomposition.
    SplashViewContent(
        modifier = Modifier.trackable(viewModel.analyticTracker, SectionType.SPLASH.type, ScreenLevel1.SCREEN_1.screen),
        sponsors = remember { getGlobalSponsors(SponsorLocation.SPLASH) },
        onLoadFinish = remember { { show -> showLogos.value = show } },
        showBadge = { viewModel.sendIntent(SplashViewModelIntent.SplashBadgeVisibility(true)) }
    )

}

@Preview(showBackground = true)
@Composable
fun SplashPreview() {
    // Empty sponsors and no-op callbacks let the content render without a view model.
    SplashViewContent(sponsors = setOf(), onLoadFinish = {}, showBadge = {})
}

@Composable
fun SplashViewContent(
    modifier: Modifier = Modifier,
    sponsors: Set<Sponsor>,
    onLoadFinish: (Boolean) -> Unit,
    showBadge: () -> Unit
) {
    // Separate from SplashView's flag, so playback state controls only the sponsor overlay here.
    val showLogos = remember { mutableStateOf(false) }
    val remoteConfigFlow = RemoteConfigurationProvider.getInstance().remoteConfigAsFlow
    val remoteConfigState = remoteConfigFlow.collectAsStateWithLifecycle()

    // Both branches currently play the same video
    val defaultVideoVersion = remember(remoteConfigState) {
        // Safe calls mean a null config or configuration falls through to the else branch.
        if (remoteConfigState.value?.configuration?.defaultSplashVideo == true) {
            R.raw.splash_ssc_30s
        } else R.raw.splash_ssc_30s
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag(SPLASH_VIEW_TAG),
        contentAlignment = Alignment.Center
    ) {

        VideoResources(
            rawRes = defaultVideoVersion,
            showBadge = showBadge ,
            onFinishLoad = onLoadFinish,
            onPlayChange = remember { { show -> showLogos.value = show } }
        )

        // The overlay appears and disappears as VideoResources reports playback through
        // onPlayChange.
        if (showLogos.value) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Drawn first inside the Box, so the icons render over this gradient, which runs
                // from transparent to half-alpha grayscale.
                ShadowGradient(
                    size = dimensionResource(id = R.dimen.sizeLargeSpacing),
                    colors = listOf(Color.Transparent, grayScaleTitle.copy(alpha = 0.5f))
                )
                SponsorsIcons(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = R.dimen.sizeSplashBottomSpacing)),
                    sponsors = sponsors,
                    false
                )
            }
        }

    }

}
