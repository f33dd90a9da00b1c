/*
 * Chooses what a screen shows from a ContentStateData and draws the empty-state screens. Content
 * maps the resolved state to one of three caller slots, either directly or through a cross-fade,
 * and wraps it in pull-to-refresh. When connectivity checking is on, it swaps the state for a
 * NoConnection empty state while the network is unavailable. EmptyContent draws an EmptyState as
 * an icon, title, description and button; for NoConnection it calls onClick again when
 * connectivity returns. Both composables publish their state through the semantics keys below, and
 * FadeContent is the shared cross-fade.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.content

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.model.ButtonData
import com.dalnoren.mcclient.MyMadrid.ui.model.EmptyState
import com.dalnoren.mcclient.MyMadrid.ui.util.connectivityAsState
import com.dalnoren.mcclient.MyMadrid.ui.util.doHapticFeedback
import com.dalnoren.mcclient.MyMadrid.ui.util.observeConnectivityAsFlow
import com.lorneza.sdk.core.shared.model.Icon
import com.lorneza.sdk.core.shared.model.asPainterResource
import com.lorneza.sdk.core.ui.component.button.BorderButtonWithIcon
import com.lorneza.sdk.core.ui.theme.primaryWhite
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Semantics key carrying the EmptyState that EmptyContent draws; it is written through
 * emptyContentStatusProperty.
 */
public val emptyContentStatusKey = SemanticsPropertyKey<EmptyState>("EmptyContentStatusKey")

/**
 * Semantics key carrying the ContentState that Content resolved, after any connectivity override.
 */
public val contentStatusKey = SemanticsPropertyKey<ContentState>("ContentStatusKey")

public var SemanticsPropertyReceiver.emptyContentStatusProperty: EmptyState by emptyContentStatusKey

public var SemanticsPropertyReceiver.contentStatusProperty: ContentState by contentStatusKey

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun Content(
    modifier: Modifier = Modifier,
    data: ContentStateData,
    onRefresh: () -> Unit = {},
    emptyContent: @Composable (state: EmptyState) -> Unit,
    initialContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    // With checkConnection, an unavailable network overrides data.state with Empty(NoConnection)
    // and isRefreshing false; the second argument records whether the incoming state was
    // Available. The result is recomputed only when data or the connectivity value changes;
    // otherwise data.state is used as is.
    val state = if (data.checkConnection) {
        val connectionStateNoWifiSwitchOff = connectivityAsState()
        remember(data, connectionStateNoWifiSwitchOff.value) {
            if (connectionStateNoWifiSwitchOff.value.isUnavailable()) {
                val noConnection = EmptyState.NoConnection(data.emptyStateId, data.state is ContentState.Available)
                ContentState.Empty(
                    noConnection,
                    isRefreshing = false
                )
            } else data.state
        }
    } else data.state

    // Local refreshing flag seeded from the state. Keying the remember on state.isRefreshing
    // recreates it whenever the caller's flag changes, so the caller's value replaces any pull-set
    // local true.
    val refreshing = remember(state.isRefreshing) {
        mutableStateOf(state.isRefreshing)
    }
    // A pull the caller has not answered with a refreshing state by the next frame (nothing to
    // refresh, or a refresh already done) drops the local true, so the indicator stops.
    LaunchedEffect(refreshing.value) {
        if (refreshing.value && !state.isRefreshing) {
            withFrameNanos { }
            refreshing.value = false
        }
    }

    val pullRefreshState = rememberPullRefreshState(
        refreshing.value,
        onRefresh = {
            view.doHapticFeedback {
                // Set before onRefresh runs so the indicator shows at once, before the caller has
                // emitted a refreshing state; both run inside the block given to doHapticFeedback.
                refreshing.value = true
                onRefresh()
            }
        },
    )

    // Keep pull-to-refresh enabled while a pull gesture is still in progress
    val refreshEnabled by rememberUpdatedState(data.enableRefresh || pullRefreshState.progress != 0f)

    // Publishes the resolved state, so a NoConnection override is visible here even when
    // data.state is Available.
    val modifierWithClearAndSetSemantics = modifier.semantics(mergeDescendants = false) {
        contentStatusProperty = state
    }
    val modifierPullRefreshState = modifierWithClearAndSetSemantics
        .pullRefresh(
            state = pullRefreshState,
            enabled = refreshEnabled,
        )
    // TopCenter alignment also keeps the PullRefreshIndicator at the top when it is composed over
    // the content.
    Box(
        modifier = modifierPullRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        if (data.withAnimation) {
            // The fade target is a remembered copy of state that the effect keyed on state
            // updates. AnimatedContent therefore switches only after that effect runs, not in the
            // same composition as the state change.
            var animationState by remember {
                mutableStateOf(state)
            }
            LaunchedEffect(key1 = state, block = {
                animationState = state
            })
            FadeContent(
                targetState = animationState,
                label = "contentAnimation"
            ) {
                // Branches on the lambda's own argument rather than on state, because during a
                // fade the outgoing state is still composed with its old value.
                when (it) {
                    is ContentState.Initial -> initialContent()
                    is ContentState.Empty -> emptyContent(it.state)
                    is ContentState.Available -> content()
                }
            }
        } else {
            when (state) {
                is ContentState.Initial -> initialContent()
                is ContentState.Empty -> emptyContent(state.state)
                is ContentState.Available -> content()
            }
        }
        // The indicator exists only while refresh is enabled; refreshEnabled stays true
        // mid-gesture, so it is not removed under the user's finger.
        if (refreshEnabled) {
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = primaryWhite,
                contentColor = CibelesTheme.colors.primaryDefault
            )
        }
    }
}

@Composable
public fun EmptyContent(
    modifier: Modifier = Modifier,
    state: EmptyState,
    center: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.spacing_md)),
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    onClick: () -> Unit = {},
) {
    val view = LocalView.current
    val context = LocalContext.current
    // In centered mode contentPadding is ignored: fixed lg vertical and md horizontal padding,
    // filling width only. Otherwise contentPadding is applied and the column fills the whole size.
    val modifierContainer = (if (center) {
        modifier
            .padding(
                vertical = dimensionResource(R.dimen.spacing_lg),
                horizontal = dimensionResource(R.dimen.spacing_md)
            )
            .fillMaxWidth()
    } else {
        modifier
            .padding(contentPadding)
            .fillMaxSize()
    }).semantics(mergeDescendants = false) {
        emptyContentStatusProperty = state
    }
    Column(
        modifier = modifierContainer,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Falls back to a zero size when there is no icon; the size is used only inside the icon
        // branch below.
        val size = remember(state) {
            state.icon?.size ?: DpSize(0.dp, 0.dp)
        }
        state.icon?.let { icon ->
            Image(
                painter = (icon as Icon.Drawable).asPainterResource(),
                contentDescription = "Empty content image",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(size)
            )
        }
        state.titleId?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_md)),
                color = CibelesTheme.colors.title,
                style = CibelesTheme.typography.h5XSmallBold,
                textAlign = TextAlign.Center,
            )
        }
        state.descriptionId?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_sm)),
                color = CibelesTheme.colors.body,
                style = CibelesTheme.typography.textSmall,
                textAlign = TextAlign.Center
            )
        }
        // The button and the auto-retry are both drawn only when buttonData is present, so a
        // NoConnection state without buttonData never retries.
        state.buttonData?.also { buttonData ->
            if (state is EmptyState.NoConnection) {
                // Retry automatically once the connection comes back
                LaunchedEffect(key1 = Unit) {
                    context.observeConnectivityAsFlow().collect { connection ->
                        if (!connection.isUnavailable()) {
                            onClick()
                        }
                    }
                }
            }

            // The leading icon is supplied only for ButtonData.WithIcon; any other button data
            // gets a text-only button.
            BorderButtonWithIcon(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_md)),
                iconSize = dimensionResource(2131166302),
                text = stringResource(buttonData.labelId),
                leadingIcon = if (buttonData is ButtonData.WithIcon) {
                    {
                        Image(
                            painter = (buttonData.icon as Icon.Drawable).asPainterResource(),
                            contentDescription = null
                        )
                    }
                } else null,
                onClick = {
                    view.doHapticFeedback(onClick)
                },
            )
        }
    }
}

@Composable
public fun <S> FadeContent(
    targetState: S,
    modifier: Modifier = Modifier,
    label: String = "FadeContent",
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    // fadeIn and fadeOut run together, so the outgoing and incoming content cross-fade rather than
    // play in sequence.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        label = label,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        content = content,
    )
}

@Composable
public fun AnimatedEmptyContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(R.dimen.spacing_md)),
    state: EmptyState? = null,
    onClick: () -> Unit = {},
) {
    // A null state fades out to nothing; a non-null one fades in an EmptyContent in its default
    // non-centered layout, filling the size with contentPadding.
    FadeContent(
        targetState = state,
        modifier = modifier,
        label = "emptyContentAnimation",
        content = { emptyState ->
            emptyState?.let {
                EmptyContent(
                    modifier = modifier,
                    state = it,
                    contentPadding = contentPadding,
                    onClick = onClick
                )
            }
        }
    )
}
