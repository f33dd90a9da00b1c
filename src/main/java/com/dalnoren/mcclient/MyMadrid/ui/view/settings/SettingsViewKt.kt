/*
 * Shows the settings screen, backed by a Hilt SettingsViewModel whose uiState drives the content
 * and whose uiEvents go to a terms-and-conditions bottom-sheet handler. SettingsView resolves the
 * view model, initializes it and attaches it to the lifecycle, both skipped when
 * Constants.isRunningTest is set. It then draws SettingsViewContent, which is stateless.
 * SettingsViewContent turns the UI state into a loading, empty-with-retry or menu content state.
 * The terms sheet is drawn after the content and shares one BottomSheetState with the event
 * handler. The previews call SettingsViewContent directly with fixed data and no-op callbacks.
 */
@file:JvmName("SettingsViewKt")

package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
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
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.ScreenLevel1
import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.Sponsor
import com.dalnoren.mcclient.MyMadrid.ui.model.SponsorLocation
import com.dalnoren.mcclient.MyMadrid.ui.model.getGlobalSponsors
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.base.BaseViewModel
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.terms.TermsAndConditions
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.util.LifecycleFlowEffect
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSponsorUrl
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import app.settings.SettingsEmptyStateContent
import app.settings.SettingsIntentAction
import app.settings.SettingsSkeletonLambda
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsGroup
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.model.SettingsItem
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutorNoOp
import kotlinx.collections.immutable.persistentListOf

/**
 * Same preview content as SettingsPreviewDarkMode, differing only in the flag passed to AppTheme.
 */
@ExperimentalFoundationApi
@Composable
@Preview(showBackground = true)
fun SettingsPreview() = AppTheme(false) {
    SettingsPreviewContent()
}

@ExperimentalFoundationApi
@Composable
@Preview(showBackground = true)
fun SettingsPreviewDarkMode() = AppTheme(true) {
    SettingsPreviewContent()
}

// Preview data: one group of two items whose actions do nothing, and no sponsors.
@Composable
private fun SettingsPreviewContent() {
    // The state goes through toUiState, as a real one would, and a no-op overlay executor is
    // passed, so the preview needs no view model.
    SettingsViewContent(
        state = SettingsViewModelState(
            persistentListOf(SettingsGroup(items = persistentListOf(SettingsItem(2131951950) {}, SettingsItem(2131951909) {})))
        ).toUiState(),
        onFirstAction = {},
        onSecondAction = {},
        executor = OverlayExecutorNoOp(),
        ctaElements = emptySet(),
        onItemClick = {},
        onRetry = {}
    )
}

/**
 * Applied to the Content root below, so tests can locate the whole screen by this tag.
 */
const val SETTINGS_VIEW_TAG: String = "settings_view"


@Composable
fun SettingsView() {
    // Under tests the owner is the hosting activity; if LocalContext is not a ComponentActivity,
    // the cast throws. Otherwise a missing LocalViewModelStoreOwner fails fast via error().
    val owner: ViewModelStoreOwner = run {
        if (Constants.isRunningTest) {
            LocalContext.current as ComponentActivity
        } else {
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    }

    // Scoped to the chosen owner and typed as BaseViewModel here, then narrowed by the cast
    // further down.
    val viewModel: BaseViewModel = hiltViewModel<SettingsViewModel>(viewModelStoreOwner = owner)

    // Keyed on the instance, so initialize runs once per view model and again only if a different
    // instance arrives.
    LaunchedEffect(viewModel) {
        if (!Constants.isRunningTest) {
            viewModel.initialize()
        }
    }

    if (!Constants.isRunningTest) {
        val lifecycle = LocalLifecycleOwner.current
        // The keys make the observer move if the lifecycle owner or view model changes. onDispose
        // removes it, so one view model is never registered twice.
        DisposableEffect(lifecycle, viewModel) {
            lifecycle.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycle.lifecycle.removeObserver(viewModel)
            }
        }
    }

    // This cannot fail because the instance came from hiltViewModel<SettingsViewModel>. After it,
    // viewModel is smart-cast, which gives access to uiState, uiEvents, analytics and sendIntent.
    viewModel as SettingsViewModel
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // This list state goes only to the terms sheet; the settings menu is not given it.
    val lazyListState: LazyListState = rememberLazyListState()

    val termsAndConditionsState: BottomSheetState = rememberBottomSheetState(
        "terms_and_conditions_view",
        lazyListState
    )

    // One handler per sheet state, so each event from uiEvents acts on the same sheet that
    // TermsAndConditions draws.
    val termsHandler = remember(termsAndConditionsState) { TermsAndConditionsSheetHandler(termsAndConditionsState) }
    LifecycleFlowEffect(
        flow = viewModel.uiEvents,
        handleEvent = { termsHandler.handle(it) }
    )

    // All three callbacks are SettingsIntentAction on the same view model, told apart only by
    // their integer argument.
    SettingsViewContent(
        modifier = Modifier.trackable(viewModel.analytics, SectionType.MADRIDISTAS.type),
        state = uiState,
        onFirstAction = SettingsIntentAction(viewModel, 0),
        onSecondAction = SettingsIntentAction(viewModel, 1),
        executor = viewModel,
        ctaElements = remember { getGlobalSponsors(SponsorLocation.YOU) },
        onItemClick = {
            // Opens the sponsor in web
            viewModel.sendIntent(SettingsViewModelIntent.OpenBrowser(localConfigurationStateStatic.language.toSponsorUrl(it)))
        },
        onRetry = SettingsIntentAction(viewModel, 2)
    )

    TermsAndConditions(
        modifier = Modifier.trackable(
            viewModel.analytics,
            SectionType.MADRIDISTAS.type,
            ScreenLevel1.TERM_OF_USE.screen
        ),
        bottomSheetState = termsAndConditionsState,
        overlayExecutor = viewModel,
        content = uiState.termsAndConditionsElements
    )
}

@Suppress("LongMethod")
@Composable
fun SettingsViewContent(
    modifier: Modifier = Modifier,
    state: SettingsViewUiState,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    executor: OverlayExecutor,
    ctaElements: Set<Sponsor>,
    onItemClick: (Sponsor) -> Unit,
    onRetry: () -> Unit

) {

    // Loading is checked first, so a request still in flight shows the skeleton even when an old
    // getAccount error is present. Only with loading false does a non-null error give Empty;
    // anything else gives Available.
    val contentState = remember(state) {
        when {
            state.isLoading -> ContentState.Initial
            state.errors.getAccount != null -> ContentState.Empty(
                state = EmptyState.fromErrorState(
                    state = state.errors.getAccount!!,
                    id = EmptyStateId.DEFAULT,
                ),
            )
            else -> ContentState.Available()
        }
    }

    // The slot meant to appear follows contentState: emptyContent gets the empty state plus
    // onRetry, initialContent the skeleton, and content the menu.
    Content(
        modifier = modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite)
            .testTag(SETTINGS_VIEW_TAG),
        data = ContentStateData(
            state = contentState,
            emptyStateId = EmptyStateId.DEFAULT,
        ),
        emptyContent = {
            SettingsEmptyStateContent(onRetry).invoke(it)
        },
        initialContent = { SettingsSkeletonLambda().invoke(currentComposer, 0) },
        content = {
            SettingsMenuContent(
                state,
                ctaElements,
                onFirstAction,
                onSecondAction,
                onItemClick,
                executor
            )
        }
    )
}
