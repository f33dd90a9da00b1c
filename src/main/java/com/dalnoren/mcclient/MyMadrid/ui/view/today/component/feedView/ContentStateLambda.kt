/*
 * Turns a feed view state and the remote configuration into a ContentState and writes it into
 * contentState. Carto feeds use one Carto flag and the status of the third-party id. Evrato feeds
 * need both the global Evrato flag and the flag for their own feed, and also check the state's
 * isFail flag. When an Evrato feed is failed or disabled, the loading state decides between a
 * no-connection and an error empty state. Any other FeedViewState leaves contentState as it was,
 * and showContent is passed unchanged into every ContentState built here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.component.content.ContentState
import com.dalnoren.mcclient.MyMadrid.ui.handler.model.ExperienceViewLoadingState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyStateId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyIdStatus

internal suspend fun ContentStateLambda(
    feedViewState: FeedViewState,
    contentState: MutableState<ContentState>,
    showContent: Boolean,
    remoteConfiguration: State<RemoteConfiguration?>
) {
    if (feedViewState is FeedViewState.Carto) {
        val config = remoteConfiguration.value
        // A null config, or a Carto flag that is not true, skips the status check and always gives
        // the Error empty state from the else branch.
        val state = if (config?.thirdParty?.carto?.enabled == true) {
            when (feedViewState.thirdPartyId.status) {
                // A PENDING id already counts as Available. Only READY with a null or blank id
                // gives NoData.
                ThirdPartyIdStatus.PENDING -> ContentState.Available(showContent)
                ThirdPartyIdStatus.READY ->
                    if (feedViewState.thirdPartyId.id.isNullOrBlank()) {
                        ContentState.Empty(
                            EmptyState.NoData(EmptyStateId.MATCH_BASKET_FEED),
                            showContent
                        )
                    } else {
                        ContentState.Available(showContent)
                    }

                // FAILED always gives the Error empty state, whatever the id value is.
                ThirdPartyIdStatus.FAILED -> ContentState.Empty(
                    EmptyState.Error(EmptyStateId.MATCH_BASKET_FEED),
                    showContent
                )
            }
        } else {
            ContentState.Empty(
                EmptyState.Error(EmptyStateId.MATCH_BASKET_FEED),
                showContent
            )
        }
        contentState.value = state
    } else if (feedViewState is FeedViewState.Evrato) {
        // Basket feeds share MATCH_BASKET_FEED with Carto. Men and Women both use MATCH_FEED.
        val emptyStateId = if (feedViewState.thirdPartyId is ThirdPartyId.Evrato.Basket)
            EmptyStateId.MATCH_BASKET_FEED
        else
            EmptyStateId.MATCH_FEED
        val config = remoteConfiguration.value
        // Each feed needs both the global Evrato flag and its own flag. A null config disables
        // every feed.
        val enabled = when (feedViewState.thirdPartyId) {
            is ThirdPartyId.Evrato.Basket -> config?.thirdParty?.evrato?.enabled == true && config.thirdParty?.evrato?.basket?.enabled == true
            is ThirdPartyId.Evrato.Men -> config?.thirdParty?.evrato?.enabled == true && config.thirdParty?.evrato?.men?.enabled == true
            is ThirdPartyId.Evrato.Women -> config?.thirdParty?.evrato?.enabled == true && config.thirdParty?.evrato?.women?.enabled == true
        }
        val state = if (!feedViewState.isFail && enabled) {
            // A blank id means no data only once the status is READY. For example, an id of ""
            // with status PENDING still gives Available.
            if (feedViewState.thirdPartyId.id.isNullOrBlank() && feedViewState.thirdPartyId.status == ThirdPartyIdStatus.READY) {
                ContentState.Empty(
                    EmptyState.NoData(emptyStateId),
                    showContent
                )
            } else {
                ContentState.Available(showContent)
            }
        } else {
            // Only a Fail loading state whose isFromConnection() returns true gives NoConnection.
            // Any other loading state reached here, including a non-failed one on a disabled feed,
            // gives Error.
            val emptyState =
                if ((feedViewState.experienceViewState.loadingState as? ExperienceViewLoadingState.Fail)?.isFromConnection() == true)
                    EmptyState.NoConnection(
                        id = emptyStateId
                    )
                else EmptyState.Error(emptyStateId)
            ContentState.Empty(
                state = emptyState,
                isRefreshing = showContent,
            )
        }
        contentState.value = state
    }
}
