/*
 * Renders one match of the today feed as either a two-feed basketball view or a single feed view.
 * It observes the view model's state with lifecycle awareness, falling back to initialMatch until
 * that state carries its own MatchUI. It also launches SetListenersCoroutine once per view model.
 * Both branches share the Evrato feed state and a refresh callback, which reloads a feed by id on
 * the view model and then calls onRefresh. Basketball matches outside preseason also get a Carto
 * feed whose web view and URL come from the view model. Feed content is hidden while isRefreshing
 * is true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import android.webkit.WebView
import androidx.compose.runtime.Composable
import app.match.coroutines.CartoViewHandler2
import app.match.coroutines.SetListenersCoroutine
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dalnoren.mcclient.MyMadrid.shared.model.isBasket
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.cartoId
import com.dalnoren.mcclient.MyMadrid.ui.model.evratoId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.BasketFeedView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.TodayConstants
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

/**
 * Applied to the root of both branches, so tests find the view whatever the sport.
 */
const val MATCH_ITEM_VIEW_TAG = "matchItemView"

/**
 * viewModel defaults to the one returned by getMatchItemViewModelById for the initial match's id.
 */
@Composable
fun MatchItemView(
    modifier: Modifier = Modifier,
    initialMatch: MatchUI,
    viewModel: MatchItemViewModel = getMatchItemViewModelById(initialMatch.id),
    headerViewState: MatchHeaderViewState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    // Until the view model publishes a matchUI, the caller's initialMatch is displayed, so the
    // first frame already has data.
    val innerMatchUi = viewState.matchUI ?: initialMatch

    // Keyed on the view model, so the coroutine starts once per instance and is cancelled and
    // restarted only if a different view model is passed.
    LaunchedEffect(viewModel) {
        SetListenersCoroutine(viewModel).invoke()
    }

    val evratoViewId = innerMatchUi.thirdPartyIds
    val experienceViewState = viewState.experienceViewState
    // Rebuilt only when the view model, third-party ids or experience state change.
    // getExperienceView captures the id resolved at that moment.
    val evratoViewState = remember(viewModel, evratoViewId, experienceViewState) {
        val evratoId = innerMatchUi.thirdPartyIds.evratoId
        FeedViewState.Evrato(
            thirdPartyId = evratoId,
            experienceViewState = experienceViewState,
            getExperienceView = { context -> viewModel.getExperienceView(context, evratoId) }
        )
    }
    // Preseason basketball matches fall to the else branch and show only the Evrato feed.
    val isBasketMatch = remember(innerMatchUi) {
        innerMatchUi.sport.isBasket() && !innerMatchUi.isPreseason
    }
    // A refresh reloads the feed of the given id, then notifies the caller.
    val onFeedRefresh: (ThirdPartyId) -> Unit = { thirdPartyId ->
        viewModel.refreshFeedView(thirdPartyId)
        onRefresh()
    }

    if (isBasketMatch) {
        // Not keyed on the experience state, so this Carto state survives experience updates. The
        // cartoId captured by its lambdas changes only with the ids or the view model.
        val cartoViewState = remember(innerMatchUi.thirdPartyIds, viewModel) {
            val cartoId = innerMatchUi.thirdPartyIds.cartoId

            // getWebView builds a new WebView when the handler's result is not one, so the feed
            // always receives a WebView. getUrl turns a null URL into an empty string.
            FeedViewState.Carto(
                thirdPartyId = cartoId,
                onCreatedWebView = { webView -> CartoViewHandler2(viewModel, cartoId, 0).invoke(webView) },
                getWebView = { context -> CartoViewHandler2(viewModel, cartoId, 1).invoke(context) as? WebView ?: WebView(context) },
                getUrl = { viewModel.getCartoUrl(cartoId).orEmpty() }
            )
        }

        // Starts on TodayConstants.FIRST_POSITION. Its onRefresh takes a ThirdPartyId, so the
        // refreshing feed supplies the id to reload.
        BasketFeedView(
            modifier = modifier.testTag(MATCH_ITEM_VIEW_TAG),
            cartoFeedState = cartoViewState,
            evratoFeedState = evratoViewState,
            headerViewState = headerViewState,
            showContent = !isRefreshing,
            initialPage = TodayConstants.FIRST_POSITION,
            onRefresh = onFeedRefresh
        )
    } else {
        // Here a refresh always reloads the Evrato id held in the remembered state.
        FeedViewWrapper(
            modifier = modifier.testTag(MATCH_ITEM_VIEW_TAG),
            headerViewState = headerViewState,
            viewState = evratoViewState,
            showContent = !isRefreshing,
            onRefresh = { onFeedRefresh(evratoViewState.thirdPartyId) }
        )
    }
}
