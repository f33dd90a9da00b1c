package com.dalnoren.mcclient.MyMadrid.ui.view.today.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dalnoren.mcclient.MyMadrid.shared.model.isBasket
import com.dalnoren.mcclient.MyMadrid.ui.model.getCartoId
import com.dalnoren.mcclient.MyMadrid.ui.model.getEvratoId
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.BasketFeedView
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewWrapper
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView.FeedViewState
import com.dalnoren.mcclient.MyMadrid.ui.view.today.model.MatchHeaderViewState

const val MATCH_ITEM_VIEW_TAG = "matchItemView"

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
    // Until the view model emits a match, the caller's initialMatch is drawn, so the first frame
    // already has data.
    val innerMatchUi = viewState.matchUI ?: initialMatch

    // Runs once per view model instance. A different instance, for example for another match id,
    // starts its listeners again.
    LaunchedEffect(viewModel) {
        viewModel.startListeners()
    }

    val evratoViewId = innerMatchUi.thirdPartyIds
    val experienceViewState = viewState.experienceViewState
    // Rebuilt only when the view model, third-party ids or experience state change.
    // reloadExperience captures the id resolved at that moment.
    val evratoViewState = remember(viewModel, evratoViewId, experienceViewState) {
        val evratoId = getEvratoId(innerMatchUi.thirdPartyIds)
        FeedViewState.Evrato(
            evratoId = evratoId,
            experienceViewState = viewState.experienceViewState,
            reloadExperience = { viewModel.reloadExperience(evratoId) }
        )
    }
    // Preseason basketball matches use the generic feed rather than the basket feed.
    val isBasketMatch = remember(innerMatchUi) {
        innerMatchUi.sport.isBasket() && !innerMatchUi.isPreseason
    }

    if (isBasketMatch) {
        // The period is recomputed only when the match date-time changes. A finished match always
        // uses LIVE_FINISHED_BASKET_PERIOD_NUMBER instead of getBasketPeriodNumber.
        val periodNumberState by remember(innerMatchUi.dateTime) {
            derivedStateOf {
                if (innerMatchUi.isFinishedMatch) {
                    LIVE_FINISHED_BASKET_PERIOD_NUMBER
                } else {
                    getBasketPeriodNumber(innerMatchUi)
                }
            }
        }
        // Every callback is bound to the cartoId resolved when the ids or view model last changed.
        val cartoViewState = remember(innerMatchUi.thirdPartyIds, viewModel) {
            val cartoId = getCartoId(innerMatchUi.thirdPartyIds)

            FeedViewState.Carto(
                cartoId = cartoId,
                pulse = { viewModel.pulseCartoElement(cartoId) },
                reload = { viewModel.reloadCarto(cartoId) },
                changeCartoPeriod = { periodNumber -> viewModel.changePeriodNumber(cartoId, periodNumber) }
            )
        }

        // The basket feed is recreated whenever the period number changes
        key(periodNumberState) {
            BasketFeedView(
                modifier = modifier.testTag(MATCH_ITEM_VIEW_TAG),
                cartoViewState = cartoViewState,
                evratoViewState = evratoViewState,
                headerViewState = headerViewState,
                isRefreshing = isRefreshing,
                basketPeriodNumber = periodNumberState,
                onRefreshPulled = { viewModel.refresh(); onRefresh() }
            )
        }
    } else {
        // Pulling to refresh here only reloads the Evrato experience and then notifies the
        // caller. The basket feed calls viewModel.refresh() instead.
        FeedViewWrapper(
            modifier = modifier.testTag(MATCH_ITEM_VIEW_TAG),
            headerViewState = headerViewState,
            evratoViewState = evratoViewState,
            isRefreshing = isRefreshing,
            onRefresh = {viewModel.reloadExperience(evratoViewState.evratoId); onRefresh()}
        )
    }
}
