/*
 * Renders the RMTV screen as a full-height column: a card for the current schedule item sits at
 * the top, and a scrollable schedule list fills the rest. The card appears only when the state is
 * HasSchedule and holds a current item. The card and the list share one scroll state. That shared
 * state makes the card's dark-theme shadow fade in once the list is scrolled, and it resets the
 * list to the top when the selected channel changes. The banner URL is read from the state, while
 * channels, the empty state and the callbacks arrive as parameters.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import com.dalnoren.mcclient.MyMadrid.ui.component.effect.drawShadow
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.util.RememberLaunchedEffect
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleDataCard
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.ScheduleScrollable
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.model.Channel
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import com.lorneza.sdk.core.ui.theme.isDarkTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RMTVViewContent(
    uiState: RMTVViewUiState,
    emptyState: EmptyState,
    onBannerClick: () -> Unit,
    channels: ImmutableList<Channel>,
    onRetry: () -> Unit
) {
    // The list scrolls with this state, and the card's shadow alpha reads it, so scrolling also
    // recomposes the card's shadow.
    val scrollState = rememberScrollState()
    val channelTypeSelected = uiState.channelTypeSelected

    // Scroll back to the top whenever the selected channel changes
    RememberLaunchedEffect(channelTypeSelected) { scrollState.scrollTo(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite),
        verticalArrangement = Arrangement.Top
    ) {
        // For NoSchedule, or a null current item, no card is drawn and the list takes the whole
        // column.
        if (uiState is RMTVViewUiState.HasSchedule) {
            uiState.currentScheduleItem?.let { item ->
                val currentScheduleItemAlpha by animateFloatAsState(
                    targetValue = if (scrollState.canScrollBackward) 0.2f else 0f,
                    animationSpec = tween(
                        durationMillis = 250,
                        easing = LinearEasing
                    ),
                    label = "currentScheduleItemAlpha"
                )

                // The shadow is only drawn in dark theme
                Box(
                    modifier = if (!isDarkTheme()) {
                        // In light theme the card is wrapped without a shadow, and the animated
                        // alpha goes unused.
                        Modifier
                    } else {
                        Modifier.drawShadow(
                            CibelesTheme.colors.shadow,
                            currentScheduleItemAlpha,
                            dimensionResource(2131165305)
                        )
                    }
                ) {
                    ScheduleDataCard(
                        scheduleItem = item,
                        showLiveTag = true
                    )
                }
            }
        }

        // zIndex(-1f) draws the list beneath the card so the card's shadow falls over it, and
        // weight(1f) gives the list whatever height the card leaves.
        ScheduleScrollable(
            modifier = Modifier
                .zIndex(-1f)
                .weight(1f)
                .background(CibelesTheme.colors.primaryWhite),
            scrollState = scrollState,
            emptyState = emptyState,
            onBannerClick = onBannerClick,
            channels = channels,
            bannerUrl = uiState.bannerUrl,
            onRetry = onRetry
        )
    }
}
