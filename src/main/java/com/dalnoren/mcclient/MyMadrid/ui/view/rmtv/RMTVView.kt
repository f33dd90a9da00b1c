/*
 * Builds the live-TV screen: a video player on top, then a channel drop-down and a day-by-day
 * schedule, with a bottom sheet for picking the channel. RMTVView gets the RMTVViewModel, starts
 * it once and ties it to the lifecycle, then collects its uiState and passes plain values and
 * callbacks down to RMTVViewContent. User actions go back to the view model only as
 * RMTVViewModelIntent values sent through sendIntent. Outside tests, initialize and the lifecycle
 * observer both run; under Constants.isRunningTest both are skipped.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.dalnoren.mcclient.MyMadrid.ui.analytic.model.SectionType
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.EmptyContent
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelector
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem
import com.dalnoren.mcclient.MyMadrid.ui.extension.trackable
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ChannelDropDown
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollable
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.VideoStreaming
import com.dalnoren.mcclient.MyMadrid.ui.util.collectConnectivityState
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.rememberBottomSheetState
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
fun RMTVView() {

    // In tests the activity from LocalContext owns the view model, so the context must be a
    // ComponentActivity or the cast throws ClassCastException; otherwise a missing local owner
    // fails at once with IllegalStateException.
    val owner: ViewModelStoreOwner = if (Constants.isRunningTest) {
        LocalContext.current as ComponentActivity
    } else {
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )
    }
    val rmtvViewModel: RMTVViewModel = hiltViewModel(
        viewModelStoreOwner = owner
    )
    // Keyed on the view model, so initialize runs once for each view-model instance and not on
    // every recomposition.
    LaunchedEffect(rmtvViewModel) {
        if (!Constants.isRunningTest) {
            rmtvViewModel.initialize()
        }
    }
    if (!Constants.isRunningTest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The view model is passed to addObserver, so it must be a LifecycleObserver; onDispose
        // removes it when the composition leaves or either key changes, so it is never registered
        // twice.
        DisposableEffect(lifecycleOwner, rmtvViewModel) {
            lifecycleOwner.lifecycle.addObserver(rmtvViewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(rmtvViewModel)
            }
        }
    }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause in the background.
    val viewUiState by rmtvViewModel.uiState.collectAsStateWithLifecycle()

    // The safe cast gives null for any state other than HasSchedule, so scheduleList and
    // currentScheduleItem stay null until a schedule arrives.
    val scheduleList = remember(viewUiState) {
        (viewUiState as? RMTVViewUiState.HasSchedule)?.scheduleList
    }

    val currentScheduleItem = remember(viewUiState) {
        (viewUiState as? RMTVViewUiState.HasSchedule)?.currentScheduleItem
    }
    // Recreated whenever the schedule list or the current item changes, so the day tabs are read
    // again from the ViewModel after each schedule update.
    val programming = remember(scheduleList, currentScheduleItem) {
        derivedStateOf { rmtvViewModel.tabItems }
    }
    // The sheet state is keyed by this string and keeps its own list state for the channel list
    // inside the sheet.
    val sheetState = rememberBottomSheetState(
        "rmtv_channel_selector",
        rememberLazyListState()
    )
    // The channels come from the current uiState; picking one sends OnChangeChannel with the
    // chosen item, and the bottom padding comes from a dimension resource.
    BottomSelector(
        sheetState,
        rmtvViewModel,
        UiText.StringResource(2131951906),
        viewUiState.channels,
        { rmtvViewModel.sendIntent(RMTVViewModelIntent.OnChangeChannel(it)) },
        true,
        contentPadding = PaddingValues(bottom = dimensionResource(2131166233))
    )

    // Applied to the content Column, so tracking covers the player, drop-down and schedule under
    // the RMTV section type.
    val analyticsModifier = Modifier.trackable(rmtvViewModel.analyticTracker, SectionType.RMTV.type)
    // The bound reference is remembered per sheetState, so the same function object is passed on
    // each recomposition.
    val showChannelSelector = remember(sheetState) { sheetState::show }
    RMTVViewContent(
        modifier = analyticsModifier,
        uiState = viewUiState,
        tabItems = programming.value,
        onChannelSelectorTap = showChannelSelector,
        channelsSelectorVisible = sheetState.visible,
        onLoadScheduleList = { rmtvViewModel.sendIntent(RMTVViewModelIntent.GetScheduleList) },
        onBannerClick = { rmtvViewModel.sendIntent(RMTVViewModelIntent.OnBannerClick) }
    )
}


@Composable
fun RMTVViewContent(
    modifier: Modifier = Modifier,
    uiState: RMTVViewUiState,
    tabItems: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    onChannelSelectorTap: () -> Unit,
    channelsSelectorVisible: Boolean,
    onLoadScheduleList: () -> Unit,
    onBannerClick: () -> Unit,
) {
    // Only the inner schedule Content gets this state. While isLoading it shows Initial, yet the
    // outer Content is always Available, so the player and drop-down stay on screen during
    // loading.
    val contentState = remember(uiState) {
        if (uiState.isLoading) {
            ContentState.Initial
        } else {
            ContentState.Available()
        }
    }
    Content(
        data = ContentStateData(
            state = ContentState.Available(), emptyStateId = EmptyStateId.RMTV_CONTENT
        ),
        emptyContent = {},
        content = {
            Column(modifier = modifier) {
                // While the video is in full screen only the player is shown; the channel
                // drop-down and the schedule are left out.
                var fullScreen by rememberSaveable { mutableStateOf(false) }
                // The live player sits above the schedule.
                RMTVViewPlayer(uiState.videoUri) { fullScreen = it }
                // fullScreen is saved with rememberSaveable, so after a configuration change such
                // as rotation the screen stays in full-screen layout.
                if (!fullScreen) {
                    ChannelDropDown(
                        onChannelSelectorTap = onChannelSelectorTap,
                        type = uiState.channelTypeSelected,
                        expanded = channelsSelectorVisible
                    )
                    // Declared on ColumnScope so the schedule can use weight inside this Column.
                    RMTVScheduleColumn(
                        contentState,
                        uiState,
                        tabItems,
                        onChannelSelectorTap,
                        onBannerClick,
                        onLoadScheduleList
                    )
                }
            }
        }
    )
}

@Composable
private fun ColumnScope.RMTVScheduleColumn(
    contentState: ContentState,
    uiState: RMTVViewUiState,
    tabItems: ImmutableList<TabItem.ScheduleTabItem.ScheduleDay>,
    onChannelSelectorTap: () -> Unit,
    onBannerClick: () -> Unit,
    onLoadScheduleList: () -> Unit,
) {
    // Null when the schedule request has no error; otherwise the error becomes an EmptyState that
    // ScheduleScrollable shows, with onRetry reloading the list.
    val emptyState = remember(uiState) {
        uiState.errors.getScheduleList?.let {
            EmptyState.fromErrorState(
                state = it,
                id = EmptyStateId.RMTV_CONTENT
            )
        }
    }
    // weight(1f) makes the schedule take the height left below the player and drop-down; the empty
    // content's click also reloads the schedule.
    Content(
        modifier = Modifier
            .weight(1f)
            .background(color = CibelesTheme.colors.primaryWhite),
        data = ContentStateData(
            state = contentState, emptyStateId = EmptyStateId.RMTV_CONTENT
        ),
        emptyContent = { EmptyContent(state = it, onClick = onLoadScheduleList) },
        content = {
            ScheduleScrollable(
                scrollState = rememberScrollState(),
                state = emptyState,
                onRetry = onLoadScheduleList,
                tabItems = tabItems,
                bannerUrl = uiState.bannerUrl,
                onBannerClick = onBannerClick
            )
        }
    )

}

@Composable
fun RMTVViewPlayer(url: String, onFullScreenChange: (Boolean) -> Unit) {
    // Three states: null until the first connectivity report, then true or false. Only true shows
    // the player, so nothing is drawn before connectivity is known.
    var isOnLIne by remember { mutableStateOf<Boolean?>(null) }
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the player enters the composition and runs in
    // the effect's coroutine, which is cancelled when it leaves.
    LaunchedEffect(Unit) {
        collectConnectivityState(context) {
            isOnLIne = it.isAvailable()
        }
    }
    // Without a connection the stream cannot play, so the player is left out.
    if (isOnLIne == true) {
        VideoStreaming(url = url, onFullScreenChange = onFullScreenChange)
    }
}

/**
 * The previews only wrap an empty body in the dark or light AppTheme; the dark one sets its own
 * background colour.
 */
@Preview(backgroundColor = 0xFF14142B, showBackground = true)
@Composable
fun RMTVPreviewDarkMode() {
    AppTheme(darkTheme = true) {

    }
}

@Preview(showBackground = true)
@Composable
fun RMTVPreviewLightMode() {
    AppTheme(darkTheme = false) {

    }
}
