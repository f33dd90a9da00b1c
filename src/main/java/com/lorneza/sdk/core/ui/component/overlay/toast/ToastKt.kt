/*
 * Shows a themed toast that slides in from the top and can be closed by a timer, a tagged
 * event-bus Hide event, a swipe or its close icon. Toast owns one MutableTransitionState<Boolean>
 * that every close path shares: each path sets targetState to false and calls onToBeDismiss, with
 * true for the timer and swipe paths and false for the event and close-icon paths. Once the exit
 * animation settles, onDismiss runs. ToastContent draws the row and animates its alpha, offset,
 * height and padding from the visible flag. Small helpers map ToastType to theme colors, a default
 * icon and a duration.
 */
package com.lorneza.sdk.core.ui.component.overlay.toast

import android.annotation.SuppressLint
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.core.R
import com.lorneza.sdk.core.shared.model.Icon as AppIcon
import com.lorneza.sdk.core.shared.model.asPainterResource
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideIn
import com.lorneza.sdk.core.ui.component.animation.AnimatedSlideInMode
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastLength
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastProperties
import com.lorneza.sdk.core.ui.component.overlay.toast.model.ToastType
import com.lorneza.sdk.core.ui.events.EventBusEffect
import com.lorneza.sdk.core.ui.events.model.OverlayEvent
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayEventAction
import com.lorneza.sdk.core.ui.extension.isZero
import com.lorneza.sdk.core.ui.extension.measure
import com.lorneza.sdk.core.ui.extension.pxToDp
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/**
 * Composable that displays a toast message based on the given properties and visibility state.
 *
 * @param modifier Modifier to be applied to the toast.
 * @param tag Tag to link the toast to an event bus, allowing dismiss actions from other parts of the app.
 * @param properties Properties of the toast to be displayed.
 * @param visible Whether the toast is visible or not.
 * @param dismissible Whether the toast is dismissible or not.
 * @param onDismiss Callback to be invoked when the toast's exit animation is complete.
 * @param onToBeDismiss Callback to be invoked when the toast is about to be dismissed.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalCoroutinesApi::class)
@Composable
fun Toast(
    modifier: Modifier = Modifier,
    tag: String,
    properties: ToastProperties,
    visible: Boolean = true,
    dismissible: Boolean,
    onDismiss: () -> Unit,
    onToBeDismiss: (Boolean) -> Unit,
) {
    // Starts as false so the enter animation has a false-to-true change to run; the same instance
    // goes to AnimatedSlideIn and ToastContent.
    val state = remember { MutableTransitionState(false) }
    // The long-lived effects below read these wrappers so they call the latest lambdas without
    // being restarted.
    val onToBeDismissState by rememberUpdatedState(onToBeDismiss)
    val onDismissState by rememberUpdatedState(onDismiss)

    // Starts the enter animation
    LaunchedEffect(Unit) {
        state.targetState = true
    }
    // Reports the dismissal once the exit animation has finished
    LaunchedEffect(state) {
        // The initial state, idle with both values false, already meets this condition, so this
        // check relies on the enter effect above setting targetState to true before it first
        // reads.
        snapshotFlow { state.isIdle && !state.currentState && !state.targetState }
            .collect { isGone -> if (isGone) onDismissState() }
    }
    // Hides the toast automatically once it is fully shown
    LaunchedEffect(state, properties.autoDismiss, dismissible) {
        // The effect keys restart this watch if autoDismiss or dismissible change. Toasts that are
        // not dismissible never auto-hide.
        snapshotFlow { state.isIdle && state.currentState }
            .filter { isShown -> isShown && properties.autoDismiss && dismissible }
            .collect {
                // Each emission waits the full duration after entry completes, e.g. SHORT waits
                // 2000 ms and then starts the exit.
                delay(properties.length.toLong())
                state.targetState = false
                onToBeDismissState(true)
            }
    }
    // The filter passes only OverlayEventAction.Hide events whose tag equals this toast's tag.
    // Other event types and other tags leave the toast untouched.
    EventBusEffect(
        OverlayEvent::class,
        tag,
        filter = { event -> (event as? OverlayEventAction.Hide)?.tag == tag },
    ) {
        // This is an external close, so it reports false, like the close icon.
        state.targetState = false
        onToBeDismissState(false)
    }

    AnimatedSlideIn(
        visibleState = state,
        modifier = modifier,
        mode = AnimatedSlideInMode.TopToBottom,
        content = {
            if (dismissible) {
                // The swipe state is remembered only in the dismissible branch, so a toast that is
                // not dismissible has no swipe handling at all.
                val dismissState = rememberDismissState()
                // Hides and reports the toast once a swipe has carried it fully away
                LaunchedEffect(dismissState) {
                    // flatMapLatest follows progress only while its target matches the current
                    // swipe target. A Default target maps to 0, so a swipe that snaps back never
                    // triggers a close. For example, swiping toward DismissedToEnd emits 0.4, 0.8
                    // and then 1.0, and only 1.0 hides the toast.
                    snapshotFlow { dismissState.targetValue }
                        .flatMapLatest { dismissValue ->
                            snapshotFlow { dismissState.progress }
                                .takeWhile { it.to == dismissValue }
                                .map { if (dismissValue == DismissValue.Default) 0f else it.fraction }
                                .distinctUntilChanged()
                        }
                        .collect { fraction ->
                            if (fraction >= 1f) {
                                state.targetState = false
                                onToBeDismissState(true)
                            }
                        }
                }
                // The background is empty, so nothing shows behind the row while it is dragged.
                SwipeToDismiss(
                    state = dismissState,
                    background = {},
                ) {
                    // The raw onToBeDismiss lambda is passed here. ToastContent wraps it in its
                    // own rememberUpdatedState.
                    ToastContent(
                        type = properties.type,
                        message = properties.message.asString(),
                        icon = properties.icon ?: properties.type.getDefaultIcon(),
                        visible = visible,
                        state = state,
                        onToBeDismissed = onToBeDismiss,
                    )
                }
            } else {
                ToastContent(
                    type = properties.type,
                    message = properties.message.asString(),
                    icon = properties.icon ?: properties.type.getDefaultIcon(),
                    visible = visible,
                    state = state,
                    onToBeDismissed = onToBeDismiss,
                )
            }
        },
    )
}

/**
 * Composable that displays the actual content of the toast.
 *
 * @param modifier Modifier to be applied to the toast content.
 * @param type Type of the toast (success, error, info, warning).
 * @param message Message to be displayed in the toast.
 * @param icon Icon to be displayed in the toast.
 * @param visible Whether the toast is visible or not.
 * @param state State of the toast visibility.
 * @param onToBeDismissed Callback to be invoked when the toast is about to be dismissed.
 */
@Suppress("LongMethod")
@SuppressLint("UnnecessaryComposedModifier")
@Composable
private fun ToastContent(
    modifier: Modifier = Modifier,
    type: ToastType,
    message: String,
    icon: AppIcon.Drawable,
    visible: Boolean,
    state: MutableTransitionState<Boolean>,
    onToBeDismissed: (Boolean) -> Unit,
) {
    // Only the close-icon click uses this, and it reads the current lambda through the wrapper.
    val onToBeDismissState by rememberUpdatedState(onToBeDismissed)
    // Holds the last measured size in pixels. It is IntSize.Zero until the first measurement
    // arrives.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }

    // A toast that is not visible is dimmed to 0.8 alpha rather than made fully transparent.
    val toastAlpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0.8f,
        animationSpec = TweenSpec(),
        label = "toastAlpha",
    )

    // The y value is the dimension's dp number negated. The offset modifier reads it back as dp,
    // so the units stay consistent.
    val targetOffset = if (visible) {
        Offset.Zero
    } else {
        Offset(
            x = 0f,
            y = -dimensionResource(R.dimen.toast_offset).value,
        )
    }
    val toastOffset by animateOffsetAsState(
        targetValue = targetOffset,
        animationSpec = TweenSpec(),
        label = "toastOffset",
    )
    // When visible, the target is the measured height converted from pixels. Otherwise the height
    // shrinks toward toast_height_size, the same value used as the minimum height.
    val toastHeight by animateDpAsState(
        targetValue = if (visible) {
            pxToDp(sizeState.value.height)
        } else {
            dimensionResource(R.dimen.toast_height_size)
        },
        animationSpec = TweenSpec(),
        label = "toastHeight",
    )
    // The horizontal padding switches between two dimensions with the visible flag.
    val toastHPadding by animateDpAsState(
        targetValue = if (visible) {
            dimensionResource(R.dimen.toast_visible_top_h_padding)
        } else {
            dimensionResource(R.dimen.toast_not_visible_top_h_padding)
        },
        animationSpec = TweenSpec(),
        label = "toastHPadding",
    )
    // While visible, before the first measurement, or while the animated height is zero, the max
    // height is unspecified and the same flag goes to measure. Otherwise the animated height caps
    // the row, e.g. a measured 60dp row shrinks toward the minimum as visible turns false.
    val isMeasuredFirst = visible || sizeState.value.isZero() || toastHeight.isZero()
    // The order of modifiers matters here. Padding and offset sit outside the clip, clip comes
    // before background so the corners are rounded, and the last padding sits inside the colored
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = toastHPadding,
                vertical = dimensionResource(R.dimen.toast_v_padding),
            )
            .offset(x = toastOffset.x.dp, y = toastOffset.y.dp)
            .alpha(toastAlpha)
            .heightIn(
                min = dimensionResource(R.dimen.toast_height_size),
                max = if (isMeasuredFirst) Dp.Unspecified else toastHeight,
            )
            .measure(isMeasuredFirst) { sizeState.value = it }
            .clip(RoundedCornerShape(dimensionResource(R.dimen.toast_radius)))
            .background(
                getStatusLightColor(type),
            )
            .padding(dimensionResource(R.dimen.toast_padding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is aligned to the top, so it stays level with the first line when the message
        // wraps.
        Icon(
            painter = icon.asPainterResource(),
            contentDescription = "status icon",
            modifier = Modifier
                .size(dimensionResource(R.dimen.toast_icon_size))
                .align(Alignment.Top),
            tint = getStatusDarkColor(type),
        )
        // A weight of 1 gives the text all width left between the two icons. Text that still does
        // not fit ends in an ellipsis.
        Text(
            text = message,
            modifier = Modifier
                .weight(
                    weight = 1f,
                )
                .padding(
                    start = dimensionResource(R.dimen.toast_text_start_padding),
                    end = dimensionResource(R.dimen.toast_text_end_padding),
                ),
            color = getStatusDarkColor(type),
            overflow = TextOverflow.Ellipsis,
            style = CibelesTheme.typography.textXSmall,
        )
        // The close icon is clickable whether or not the toast is dismissible.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_thin),
            contentDescription = "close icon",
            modifier = Modifier
                .size(dimensionResource(R.dimen.toast_icon_size))
                .align(Alignment.Top)
                .clickable {
                    // The shared transition state is used here, so the exit animation and the
                    // later onDismiss report follow the same path as the other close routes.
                    state.targetState = false
                    onToBeDismissState(false)
                },
            tint = getStatusDarkColor(type),
        )
    }
}

/**
 * This dark tone tints both icons and the message text. INFO maps to the primary palette, not to
 * an info-specific color.
 */
@Suppress("MagicNumber")
@Composable
private fun getStatusDarkColor(type: ToastType) = when (type) {
    ToastType.SUCCESS -> CibelesTheme.colors.successDark
    ToastType.ERROR -> CibelesTheme.colors.errorDark
    ToastType.INFO -> CibelesTheme.colors.primaryDark
    ToastType.WARNING -> CibelesTheme.colors.warningDark
}

/**
 * This color fills the clipped background of the row. INFO uses secondaryBg.
 */
@Composable
private fun getStatusLightColor(type: ToastType) = when (type) {
    ToastType.SUCCESS -> CibelesTheme.colors.successBg
    ToastType.ERROR -> CibelesTheme.colors.errorBg
    ToastType.INFO -> CibelesTheme.colors.secondaryBg
    ToastType.WARNING -> CibelesTheme.colors.warningBg
}

/**
 * This default is used only when properties.icon is null. SUCCESS gets a check mark and every
 * other type gets the alert drawable.
 */
private fun ToastType.getDefaultIcon() = AppIcon.Drawable(
    when (this) {
        ToastType.SUCCESS -> R.drawable.ic_check
        else -> R.drawable.ic_status_alert
    },
)

/**
 * Display time of the toast in milliseconds.
 */
@Suppress("MagicNumber")
internal fun ToastLength.toLong() = when (this) {
    // These values are milliseconds and are passed directly to delay in the auto-dismiss effect.
    ToastLength.SHORT -> 2000L
    ToastLength.LONG -> 3500L
}
