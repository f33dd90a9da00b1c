/*
 * Renders a match feed inside the shared Content container, showing a web view for Carto state and
 * an Evrato experience view for Evrato state. FeedViewWrapper turns the third-party id status, the
 * showContent flag and remote config changes into a ContentState, so pending or not-yet-shown
 * feeds stay Initial and failed ones show an error empty state. Each feed variant keeps its
 * WebView in a MutableState that BottomBarClickEffect uses to scroll to the top and that a
 * composed modifier uses to enable nested scrolling once the view exists.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import app.today.feed.EvratoBoxContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.evrato.sdk.launcherkit.ExperienceView

import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity
import com.dalnoren.mcclient.MyMadrid.ui.component.content.Content
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentStateData
import com.dalnoren.mcclient.MyMadrid.ui.component.webview.WebViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.events.model.BottomBarItemClickedEvent
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.util.LocalConfigurationState

@Composable
fun FeedViewWrapper(
    modifier: Modifier = Modifier,
    headerViewState: MatchHeaderViewState,
    viewState: FeedViewState,
    showContent: Boolean,
    onRefresh: () -> Unit
) {
    // Holds the state passed to Content; the effect below overwrites it whenever its keys change,
    // and the empty content sets it back to Available.
    val contentState = remember { mutableStateOf<ContentState>(ContentState.Available()) }
    // Recomputed only when viewState changes: a Carto id picks the basket feed empty state, and
    // every other id picks the match feed one.
    val feedEmptyStateId = remember(viewState) {
        if (viewState.thirdPartyId is ThirdPartyId.Carto) EmptyStateId.MATCH_BASKET_FEED else EmptyStateId.MATCH_FEED
    }

    // Only used as a LaunchedEffect key, so a new config value reruns the status mapping even
    // though its contents are not read here.
    val remoteConfig by RemoteConfigurationProvider.getInstance().remoteConfigAsFlow.collectAsStateWithLifecycle()

    // For example, a READY id with showContent false gives Initial; when showContent turns true
    // the effect reruns and sets Available.
    LaunchedEffect(viewState, showContent, remoteConfig) {
        contentState.value = when (viewState.thirdPartyId.status) {
            ThirdPartyIdStatus.PENDING -> ContentState.Initial
            ThirdPartyIdStatus.READY -> if (showContent) ContentState.Available() else ContentState.Initial
            ThirdPartyIdStatus.FAILED -> ContentState.Empty(EmptyState.Error(feedEmptyStateId))
        }
    }

    Content(
        modifier.background(CibelesTheme.colors.primaryWhite),
        data = ContentStateData(
            state = contentState.value,
            emptyStateId = feedEmptyStateId
        ),
        onRefresh = onRefresh,
        emptyContent = { _ ->
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs once each time the empty content enters composition
                // and moves the state back to Available.
                contentState.value = ContentState.Available()
            }
        },
        content = {
            when (viewState) {
                is FeedViewState.Carto -> CartoFeedWebView(
                    modifier = Modifier,
                    url = viewState.getUrl(),
                    onCreatedWebView = viewState.onCreatedWebView,
                    getWebView = viewState.getWebView
                )
                is FeedViewState.Evrato -> EvratoFeedContent(
                    modifier = Modifier,
                    thirdParty = viewState.thirdPartyId,
                    getExperienceView = viewState.getExperienceView
                )
            }
        }
    )
}

/**
 * Shows the Carto feed URL in WebViewWrapper and stores the WebView in webViewRef from both
 * creation callbacks, so scrolling to the top and nested scrolling can reach the view whichever
 * callback supplies it.
 */
@Composable
fun CartoFeedWebView(
    modifier: Modifier,
    url: String,
    onCreatedWebView: (WebView) -> Unit,
    getWebView: (Context) -> WebView
) {
    val webViewRef = remember { mutableStateOf<WebView?>(null) }

    BottomBarClickEffect(webViewRef)

    WebViewWrapper(
        // Lets the embedded web view take part in Compose nested scrolling
        modifier = modifier.composed {
            val connection = rememberNestedScrollInteropConnection()
            // Keyed on the reference, so nested scrolling is switched on once a WebView is stored;
            // while the reference is null nothing happens.
            LaunchedEffect(webViewRef.value) {
                webViewRef.value?.isNestedScrollingEnabled = true
            }
            nestedScroll(connection)
        },
        url = url,
        enableCrawling = true,
        onCreatedWebView = {
            onCreatedWebView(it)
            webViewRef.value = it
        },
        getWebView = { context ->
            getWebView(context).also { webViewRef.value = it }
        },
        loadingContent = {},
        emptyStateId = EmptyStateId.MATCH_BASKET_FEED,
        onError = {}
    )
}

@Composable
fun EvratoFeedContent(
    modifier: Modifier,
    thirdParty: ThirdPartyId.Evrato,
    getExperienceView: (context: Context) -> ExperienceView?,
) {
    val backgroundColor = CibelesTheme.colors.primaryWhite.toArgb()

    // The cast throws if the composition's context is not a MainActivity; the activity is passed
    // on to EvratoBoxContent.
    val context = LocalContext.current as MainActivity

    val config = LocalConfigurationState.current

    // Passed to both EvratoBoxContent and BottomBarClickEffect; it stays null until something
    // stores a view in it.
    val webView = remember { mutableStateOf<WebView?>(null) }

    BottomBarClickEffect(webView)

    BoxWithConstraints(
        // Lets the embedded web view take part in Compose nested scrolling
        modifier = modifier.composed {
            val connection = rememberNestedScrollInteropConnection()
            LaunchedEffect(webView.value) {
                webView.value?.isNestedScrollingEnabled = true
            }
            nestedScroll(connection)
        }
    ) {
        // Changing either key disposes the AndroidView and its container, so the experience view
        // is attached again with the new event or configuration.
        key(thirdParty, config) {
            // Calls the returned content with this BoxWithConstraints scope as its receiver.
            EvratoBoxContent(thirdParty, getExperienceView, context, webView, backgroundColor, config).invoke(this)
        }
    }
}

/**
 * Listens for BottomBarItemClickedEvent with a filter that accepts every event and scrolls the
 * stored WebView to its top-left corner; nothing happens while no WebView is stored.
 */
@Composable
fun BottomBarClickEffect(webViewRef: MutableState<WebView?>) {
    EventBusEffect(
        BottomBarItemClickedEvent::class,
        filter = { true }
    ) {
        webViewRef.value?.scrollTo(0, 0)
    }
}
