/*
 * Shows a tooltip popup anchored to caller-supplied content, fading it in and out and adding a
 * vertical bounce. Tooltip links a TooltipState to a Hilt TooltipViewModel. The view model's
 * uiState drives visibility, and the state's listener forwards canShow and close requests back to
 * the view model. The anchor's position is measured after each layout and stored in the state.
 * TooltipPopup turns that position into Popup placement and shares the arrow alignment and
 * horizontal center with TooltipPopupContent2 through State holders. When Constants.isRunningTest
 * is set, initialization, lifecycle observation, listener wiring and visibility syncing from the
 * view model are skipped.
 */
@file:JvmName("TooltipKt")

package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.tooltip.TooltipPopupContent2
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.component.DefaultTooltipContent
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.ToolTipActionListener
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipAlignment
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.util.TooltipUtils
import com.dalnoren.mcclient.MyMadrid.ui.util.LifecycleEffect
import com.lorneza.sdk.core.shared.Constants
import com.lorneza.sdk.core.ui.theme.AppTheme
import com.lorneza.sdk.core.ui.theme.greyScaleDark

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    state: TooltipState,
    title: String? = null,
    subtitle: String? = null,
    description: String? = null,
    content: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
        DefaultTooltipContent(
            firstText = title,
            secondText = description,
            buttonText = subtitle,
            onClick = onDismiss
        )
    },
    shape: Shape = RoundedCornerShape(dimensionResource(id = R.dimen.extra_small_2)),
    backgroundColor: Color = greyScaleDark,
    borderWidth: Dp = dimensionResource(id = R.dimen.medium),
    padding: Dp = dimensionResource(id = R.dimen.small),
    viewModel: TooltipViewModel = run {
        // In tests the context is cast to ComponentActivity and used as the store owner. Otherwise
        // LocalViewModelStoreOwner is used, and the elvis error fires only on that branch when no
        // owner is provided.
        val mViewModelStoreOwner: ViewModelStoreOwner =
            if (Constants.isRunningTest) (LocalContext.current as ComponentActivity) else LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val tooltipViewModel: TooltipViewModel = hiltViewModel(mViewModelStoreOwner)
        // Keyed on the view model instance, so initialize runs once per instance rather than on
        // every recomposition.
        LaunchedEffect(tooltipViewModel) {
            if (!Constants.isRunningTest) tooltipViewModel.initialize()
        }

        if (!Constants.isRunningTest) {
            val lifecycle = LocalLifecycleOwner.current
            // The observer is removed on dispose, so the view model stops observing a lifecycle
            // once the tooltip leaves composition or the lifecycle owner changes.
            DisposableEffect(lifecycle, tooltipViewModel) {
                lifecycle.lifecycle.addObserver(tooltipViewModel)
                onDispose { lifecycle.lifecycle.removeObserver(tooltipViewModel) }
            }
        }
        tooltipViewModel
    },
    attachedContent: @Composable (Modifier) -> Unit
) {
    val rootView = LocalView.current.rootView
    val tooltipState by viewModel.uiState.collectAsStateWithLifecycle()

    // Fades linearly over 400 ms toward 1 or 0 as state.isVisible flips. Rendering is gated on
    // alpha rather than isVisible, so the popup stays composed while it fades out.
    val alpha by animateFloatAsState(
        targetValue = if (state.isVisible) 1f else 0f,
        label = "tooltipAlphaAnimation",
        animationSpec = tween(400, easing = LinearEasing)
    )

    // Initializes the tooltip state
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time Tooltip enters composition.
        viewModel.InitTooltipIntentLambda(state)
    }

    // The state of the tooltip based on the ViewModel's state.
    LaunchedEffect(tooltipState, state) {
        // Restarts whenever uiState emits a new value or the state object changes, copying the
        // view model's visibility into the state.
        if (!Constants.isRunningTest) {
            // The ViewModel decides visibility.
            state.changeVisibility(tooltipState.isVisible)
        }
    }

    DisposableEffect(state, viewModel) {
        if (!Constants.isRunningTest) {
            // The listener is rebuilt whenever state or viewModel changes, so canShow and close
            // always reach the current view model.
            state.listener = object : ToolTipActionListener {
                override fun canShow(): Boolean {
                    return viewModel.canShow()
                }

                override fun close(save: Boolean) {
                    viewModel.sendIntent(
                        TooltipViewModelIntent.Close(save)
                    )
                }
            }
        }
        // Clears the listener and hides the tooltip, so a disposed tooltip leaves no callback to
        // the old view model and no visible popup.
        onDispose {
            state.listener = null
            state.changeVisibility(false)
        }
    }

    // On resume the view model's visibility is reapplied. On pause the tooltip is hidden without
    // telling the view model.
    LifecycleEffect(
        onResume = { state.changeVisibility(tooltipState.isVisible) },
        onPause = { state.changeVisibility(false) }
    )

    // The offset is applied as translationY in the popup's graphics layer. state::disableAnimation
    // is passed as the animation's callback.
    val bounceOffset by TooltipUtils.tooltipBounceAnimation(state, state::disableAnimation)

    // if the alpha >0f (tooltip visible) it created pop up with the shape and alpha
    if (alpha > 0f) {
        TooltipPopup(
            modifier = modifier.graphicsLayer {
                translationY = bounceOffset
            },
            position = state.tooltipPosition,
            alpha = alpha,
            shape = shape,
            color = backgroundColor,
            borderWidth = borderWidth,
            padding = padding,
            content = {
                content {
                    // Dismissing from the content closes through the view model with save set to
                    // true.
                    viewModel.sendIntent(TooltipViewModelIntent.Close(true))
                }
            },
        )
    }

    // Recomputes the position relative to the root view after every layout of the anchor, so the
    // popup follows it when it moves.
    attachedContent(
        Modifier
            .onGloballyPositioned { coordinates ->
                state.setPosition(TooltipUtils.calculateTooltipPosition(rootView, coordinates))
            }
    )
}

@Preview(showBackground = true)
@Composable
fun TooltipPreview() {
    // Renders only an empty AppTheme.
    AppTheme() { }
}

@Composable
internal fun TooltipPopup(
    modifier: Modifier = Modifier,
    position: TooltipPosition,
    alpha: Float,
    shape: Shape,
    color: Color,
    borderWidth: Dp,
    padding: Dp,
    content: @Composable () -> Unit,
    onDismiss: (() -> Unit)? = null,
    anchorOffset: Float = 1f
) {
    val density = LocalDensity.current
    // Kept as a State holder as well as a delegate so the same object can be handed to
    // TooltipPopupContent2 as anchorAlignment.
    val tooltipAlignmentState = remember { mutableStateOf(Alignment.TopCenter) }
    var tooltipAlignment by tooltipAlignmentState
    // Resets to the raw offset whenever position.offset changes, before the effect below adds or
    // subtracts arrowOffset.
    var gravity by remember(position.offset) { mutableStateOf(position.offset) }
    // Remembered without keys, so padding and borderWidth are converted with the density of the
    // first composition only.
    val paddingPx = remember { with(density) { padding.toPx() } }
    val borderWidthPx = remember { with(density) { borderWidth.toPx() } }
    // With borderWidthPx 16 and anchorOffset 1 this gives 16. With anchorOffset 0.5 it gives 8. No
    // state is read, so the value stays fixed.
    val arrowOffset by remember { derivedStateOf { (borderWidthPx * anchorOffset).toInt() } }
    // Reset when position.centerPositionX changes. The position provider writes a corrected value
    // back through its callback, and the content reads it as anchorOffset.
    val centerPositionXState = remember(position.centerPositionX) { mutableFloatStateOf(position.centerPositionX) }
    var centerPositionX by centerPositionXState
    // TOP (more room below) places the popup below the anchor and lowers it by arrowOffset.
    // BOTTOM places it above and lifts it by arrowOffset. Other alignments keep TopCenter and the
    // raw offset.
    LaunchedEffect(position.alignment, position.offset) {
        when (position.alignment) {
            TooltipAlignment.TOP -> {
                tooltipAlignment = Alignment.TopCenter
                // With offset (100, 300) and arrowOffset 16, the popup is placed at (100, 316).
                gravity = IntOffset(position.offset.x, position.offset.y + arrowOffset)
            }
            TooltipAlignment.BOTTOM -> {
                tooltipAlignment = Alignment.BottomCenter
                // With offset (100, 300) and arrowOffset 16, the popup is placed at (100, 284).
                gravity = IntOffset(position.offset.x, position.offset.y - arrowOffset)
            }
            else -> Unit
        }
    }
    // Rebuilt when the alignment, gravity or anchor center changes. paddingPx is passed along with
    // a callback that stores the provider's center X.
    val popupPositionProvider = remember(
        tooltipAlignment,
        gravity,
        position.centerPositionX
    ) {
        TooltipUtils.TooltipAlignmentOffsetPositionProvider(
            tooltipAlignment,
            gravity,
            position.centerPositionX,
            paddingPx,
            { centerPositionX = it }
        )
    }
    // dismissOnBackPress is false, so Back does not close the popup. onDismissRequest is null
    // unless a caller supplies onDismiss.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            dismissOnBackPress = false
        )
    ) {
        // The State holders themselves are passed, so values written by the provider callback or
        // the alignment effect reach the content.
        TooltipPopupContent2(
            modifier = modifier,
            alpha = alpha,
            arrowWidth = borderWidthPx,
            padding = padding,
            color = color,
            shape = shape,
            content = content,
            anchorAlignment = tooltipAlignmentState,
            anchorOffset = centerPositionXState,
        )
    }
}
