package com.lorneza.sdk.core.ui.component.overlay.bottomSheet

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import app.bottomsheet.OverlayEventCollector
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideIn
import com.lorneza.sdk.core.ui.component.overlay.OverlayScrim
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetContentBehavior
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

internal const val BOTTOM_SHEET_VIEW_TAG = "bottom_sheet_view"
internal const val BOTTOM_SHEET_CLOSE_BTN_TAG = "bottom_sheet_close_btn"
internal const val BOTTOM_SHEET_BACK_BTN_TAG = "bottom_sheet_back_btn"

/**
 * The sheet slides in on entry and calls onDismiss only after its exit animation has fully
 * finished. Either a dismiss action or an OverlayEvent carrying this tag can hide it.
 */
@Composable
fun BottomSheet(
    tag: String,
    state: BottomSheetState,
    properties: BottomSheetProperties,
    modifier: Modifier = Modifier,
    visibleState: MutableTransitionState<Boolean> = remember {
        MutableTransitionState(false)
    },
    onDismiss: () -> Unit = {}
) {
    // Keyed on state, so a new state object hands its own scrollableState to the content.
    val content = remember(state) {
        state.scrollableState
    }

    // Lets the completion effect below call the latest onDismiss without restarting when the
    // caller passes a new lambda.
    val currentOnBack by rememberUpdatedState(onDismiss)

    val dismissAction: () -> Unit = remember(properties) {
        {
            // Ignored when onWillDiscard refuses and while the enter animation is still running,
            // since currentState turns true only once the sheet has settled visible.
            if (visibleState.currentState && properties.onWillDiscard()) visibleState.targetState = false
        }
    }

    // The back button acts as a system back press: the content's own back handler, if any, pops
    // its view; otherwise the sheet's handler below dismisses it.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val onBackClick: () -> Unit = remember(properties) {
        { backDispatcher?.onBackPressed() }
    }

    // Slide the sheet in once it enters the composition
    LaunchedEffect(Unit) {
        visibleState.targetState = true
    }

    // Report the dismissal once the exit animation has finished
    LaunchedEffect(visibleState.targetState, visibleState.currentState) {
        // With the default visibleState both flags start false, the same pair that marks a
        // finished exit. This effect must stay below the slide-in effect, which raises the target
        // first.
        if (!visibleState.targetState && !visibleState.currentState) currentOnBack()
    }

    // Events set the target directly, so an event can hide a sheet even when onWillDiscard
    // refuses.
    EventBusEffect(OverlayEvent::class, tag) { event ->
        OverlayEventCollector(event, tag, visibleState)
    }

    // Back stays enabled even for a non-dismissible sheet, so the press is consumed and does
    // nothing. Once the target is false, back goes to the next handler.
    BackHandler(enabled = visibleState.targetState, onBack = dismissAction)

    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag(BOTTOM_SHEET_VIEW_TAG),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only wrap-content sheets get a scrim. The other behaviours are laid out as modal and
        // take the full height themselves.
        if (properties.contentBehavior == BottomSheetContentBehavior.WRAP_CONTENT) {
            OverlayScrim(
                color = CibelesTheme.colors.modalOverlay,
                onDismiss = dismissAction,
                visible = visibleState.targetState
            )
        }

        AnimatedSlideIn(
            visibleState = visibleState
        ) {
            BottomSheetContent(
                // Consumes taps on the sheet so they do not reach the scrim
                modifier = Modifier.composed {
                    // No indication, so a tap on the sheet body shows no ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    )
                },
                color = properties.backgroundColor ?: CibelesTheme.colors.primaryWhite,
                draggable = true,
                isModal = properties.contentBehavior != BottomSheetContentBehavior.WRAP_CONTENT,
                hasTopBar = properties.hasTopBar,
                visible = properties.actionContent != null,
                headerContent = {
                    BottomSheetNavigationBar(
                        title = properties.title.asString(),
                        color = properties.topBarIconTint ?: CibelesTheme.colors.titleLight,
                        isRootView = properties.isRootView,
                        onBackClick = onBackClick,
                        onCloseClick = dismissAction
                    )
                },
                bottomBarContent = { properties.actionContent?.let { Column { it() } } }
            ) { paddingValues ->
                properties.content(paddingValues)
            }
        }
    }
}

@Composable
private fun BottomSheetContent(
    modifier: Modifier,
    color: Color,
    draggable: Boolean,
    isModal: Boolean,
    hasTopBar: Boolean,
    visible: Boolean,
    elevation: Dp = dimensionResource(R.dimen.bottom_sheet_radius),
    peekHeight: Dp = dimensionResource(R.dimen.bottom_sheet_padding_default),
    headerContent: @Composable () -> Unit = {},
    bottomBarContent: @Composable () -> Unit = {},
    bodyContent: @Composable (PaddingValues) -> Unit
) {
    // Written during measurement, so the clip picks up the corner change on the next pass.
    val currentCornerRadius = remember { mutableStateOf(elevation) }
    // Starts at the current flag, so the bottom bar does not animate on first show. Later changes
    // to visible do animate.
    val visibleState = remember { MutableTransitionState(visible) }
    LaunchedEffect(visible) {
        visibleState.targetState = visible
    }
    SubcomposeLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart = currentCornerRadius.value,
                    topEnd = currentCornerRadius.value
                )
            )
            .background(color)
    ) { constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Without a top bar the header is never composed, and its height counts as 0.
        val headerPlaceables = if (hasTopBar) {
            subcompose("header", headerContent).map { it.measure(looseConstraints) }
        } else {
            emptyList()
        }
        val headerHeight = headerPlaceables.maxOfOrNull { it.height } ?: 0
        val bottomBarPlaceables = subcompose("bottomBar") {
            AnimatedVisibility(visibleState = visibleState) {
                bottomBarContent()
            }
        }.map { it.measure(looseConstraints) }
        val bottomBarHeight = bottomBarPlaceables.maxOfOrNull { it.height } ?: 0
        // The body gets whatever height the header and bottom bar leave. For example, max 800 with
        // header 56 and bar 64 gives at most 680. It is clamped to 0 when they already fill the
        // space.
        val bodyMaxHeight = (constraints.maxHeight - headerHeight - bottomBarHeight).coerceAtLeast(0)
        val bodyPlaceables = subcompose("body") {
            // peekHeight is applied as horizontal padding on both sides of the body.
            bodyContent(PaddingValues(horizontal = peekHeight))
        }.map { it.measure(looseConstraints.copy(maxHeight = bodyMaxHeight)) }
        val bodyHeight = bodyPlaceables.maxOfOrNull { it.height } ?: 0
        // Modal sheets always take the full height. Otherwise the parts are summed and capped, for
        // example 56 + 300 + 0 gives 356.
        val sheetHeight = if (isModal) {
            constraints.maxHeight
        } else {
            (headerHeight + bodyHeight + bottomBarHeight).coerceAtMost(constraints.maxHeight)
        }
        // Square off the top corners while a draggable sheet covers the whole screen
        currentCornerRadius.value = if (draggable && sheetHeight >= constraints.maxHeight) 0.dp else elevation
        layout(constraints.maxWidth, sheetHeight) {
            // The header sits at the top and the body directly beneath it.
            headerPlaceables.forEach { it.placeRelative(0, 0) }
            bodyPlaceables.forEach { it.placeRelative(0, headerHeight) }
            // The bar is pinned to the sheet bottom. In a modal sheet this can leave a gap between
            // the body and the bar.
            bottomBarPlaceables.forEach { it.placeRelative(0, sheetHeight - bottomBarHeight) }
        }
    }
}

@Composable
private fun BottomSheetNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle = CibelesTheme.typography.boldMedium,
    color: Color = CibelesTheme.colors.titleLight,
    isRootView: Boolean,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only show the title in the Top Bar if the current view is the Root View
        Text(
            text = if (isRootView) title else "",
            modifier = Modifier
                .padding(
                    start = dimensionResource(
                        R.dimen.bottom_sheet_bar_title_horizontal_padding
                    )
                )
                .weight(
                    weight = 1f
                ),
            color = CibelesTheme.colors.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style,
        )
        // The close button is always shown. It uses the same dismiss action, so it does nothing on
        // a non-dismissible sheet.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(
                    size = dimensionResource(
                        R.dimen.bottom_sheet_bar_icon_touch_size
                    )
                )
                .testTag(
                    tag = BOTTOM_SHEET_CLOSE_BTN_TAG
                ),
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = color
                )
            }
        )
    }
    // A second row with a back button appears only below a non-root view.
    if (!isRootView) {
        // Show the title in the Header Row if there is a parent View that has to pop back
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(
                            R.dimen.bottom_sheet_bar_start_padding
                        )
                    )
                    .testTag(
                        tag = BOTTOM_SHEET_BACK_BTN_TAG
                    ),
                content = {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = color
                    )
                }
            )
            Text(
                text = title,
                modifier = Modifier
                    .weight(
                        weight = 1f
                    )
                    .padding(
                        end = dimensionResource(
                            R.dimen.bottom_sheet_bar_title_horizontal_padding
                        )
                    ),
                color = CibelesTheme.colors.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = style
            )
        }
    }
}
