/*
 * Renders the theme settings screen. It gets a ThemeViewModel from Hilt and, outside tests,
 * initializes it and registers it as a lifecycle observer. It then collects the view model's UI
 * state and draws a scaffold whose content is a check icon group of theme options. The back button
 * sends NavigateUp to the view model. Two previews wrap the screen in AppTheme, the second passing
 * true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.checkIconGroup
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.NavBarThemeEffect

/**
 * Test tag set on the scaffold's modifier so tests can locate this screen.
 */
const val SETTINGS_THEME_VIEW_TAG = "settings_theme_view"

@Composable
fun ThemeScreen() {
    // Under test the activity owns the view model, otherwise the composition's store owner does
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        // Throws IllegalStateException with this message when the composition provides no store
        // owner.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    val viewModel = hiltViewModel<ThemeViewModel>(owner)
    // Keyed on the view model, so initialization runs once per instance and again only if a
    // different view model is obtained; it is skipped when running tests.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is added when the effect enters and removed on dispose or when either key
        // changes, so the view model does not stay registered on a replaced lifecycle.
        DisposableEffect(lifecycleOwner, viewModel) {
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // Collection only runs while the lifecycle is at least STARTED, so updates made while stopped
    // are picked up on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    NavBarThemeEffect()

    // The content lambda is remembered per uiState, so a new lambda is built only when the state
    // changes.
    SettingsScaffold(
        modifier = Modifier.testTag(SETTINGS_THEME_VIEW_TAG),
        titleRes = 2131951964,
        onBackClick = { viewModel.sendIntent(ThemViewModelIntent.NavigateUp) },
        content = remember(uiState) {
            {
                // When no theme index is set, -1 is passed, for example before onInitialize fills
                // the state; -1 is outside the valid range 0..2 for the three items.
                checkIconGroup(uiState.items, uiState.themeSelectedIndex ?: -1)
            }
        }
    )
}

@Preview
@Composable
fun LanguagePreview() {
    AppTheme {
        ThemeScreen()
    }
}

@Preview
@Composable
fun LanguageDarkPreview() {
    AppTheme(true) {
        ThemeScreen()
    }
}
