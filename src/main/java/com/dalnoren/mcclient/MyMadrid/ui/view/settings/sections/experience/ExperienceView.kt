/*
 * Builds the experience settings screen. ExperienceView gets the Hilt view model from a store
 * owner, starts it and, outside tests, attaches it to the lifecycle as an observer. It then
 * collects the UI state and passes the section state and the intent sink to ExperienceSection.
 * ExperienceSection draws the sections inside a settings scaffold and turns a back press into a
 * discard intent that reports whether anything is selected.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionState
import com.dalnoren.mcclient.MyMadrid.ui.component.section.sections
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.SettingsScaffold
import com.lorneza.sdk.core.shared.Constants

const val SETTINGS_EXPERIENCE_VIEW_TAG = "settings_experience_view"

@Composable
fun ExperienceView() {
    // Under test the view model is scoped to the hosting activity
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        // Outside tests, a missing owner fails at once with an IllegalStateException that carries
        // this message.
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    }
    val viewModel: ExperienceViewModel = hiltViewModel(owner)
    // Keyed on the view model, so initialize runs once per instance and runs again only if a
    // different instance comes back.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) viewModel.initialize()
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on both values, so the observer is removed from the old lifecycle before it is
        // added to a new owner or a new view model.
        DisposableEffect(lifecycleOwner, viewModel) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }
    }
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background arrive on return.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    ExperienceSection(
        sectionState = uiState.value.sectionState,
        onPerformAction = viewModel::sendIntent
    )
}

@Composable
fun ExperienceSection(
    sectionState: SectionState,
    onPerformAction: (ExperienceViewModelIntent) -> Unit,
) {
    // The back lambda reads this holder, so it calls the latest callback even if the scaffold kept
    // an earlier lambda.
    val currentOnPerformAction by rememberUpdatedState(onPerformAction)
    // canDiscard is true when any item in any section is selected. With sections [A: none] and [B:
    // one selected] it is true; with no sections or no selection it is false.
    SettingsScaffold(
        modifier = Modifier.testTag(SETTINGS_EXPERIENCE_VIEW_TAG),
        onBackClick = {
            currentOnPerformAction(
                ExperienceViewModelIntent.OnDiscard(
                    canDiscard = sectionState.sections.any { section ->
                        section.items.any { it.isSelected }
                    }
                )
            )
        },
        titleRes = R.string.section_experience_title,
        subtitleRes = R.string.section_experience_description,
        content = {
            sections(sectionState, false)
        }
    )
}
