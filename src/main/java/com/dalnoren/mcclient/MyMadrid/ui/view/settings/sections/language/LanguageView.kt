/*
 * Compose screen for the language settings section. It resolves a Hilt view model and, outside
 * tests, initializes it and registers it as a lifecycle observer of the host. It then renders the
 * collected UI state as a check-icon group inside the settings scaffold, and back clicks send
 * NavigateUp.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.checkIconGroup
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.AppTheme

const val SETTINGS_LANGUAGE_VIEW_TAG = "settings_language_view"

@Preview
@Composable
fun LanguageDarkPreview() = AppTheme(true) {
    LanguageView()
}

@Preview
@Composable
fun LanguagePreview() = AppTheme {
    LanguageView()
}

@Composable
fun LanguageView() {

    // Under tests the view model is taken from the hosting activity
    val viewModel: LanguageViewModel =
        if (Constants.isRunningTest) {
            // The cast throws ClassCastException if the context is not a ComponentActivity.
            LocalContext.current as ComponentActivity
        } else {
            // Fails with IllegalStateException when no store owner is provided in composition.
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        }.let {
            hiltViewModel<LanguageViewModel>(viewModelStoreOwner = it)
        }

    // Keyed on the view model, so initialize runs once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }

    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Re-registers when the owner or view model changes; onDispose removes the observer so a
        // departed screen stops receiving lifecycle callbacks.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, the default of
    // collectAsStateWithLifecycle.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    SettingsScaffold(
        modifier = Modifier.testTag(SETTINGS_LANGUAGE_VIEW_TAG),
        titleRes = R.string.view_sections_settings_language_title,
        onBackClick = { viewModel.sendIntent(LanguageViewModelIntent.NavigateUp) },
    ) {
        // A null selection index is passed on as -1.
        checkIconGroup(state.items, state.languageSelectedIndex ?: -1)
    }
}
