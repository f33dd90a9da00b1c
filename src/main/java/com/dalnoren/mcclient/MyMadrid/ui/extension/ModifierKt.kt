/*
 * Compose Modifier extensions for the UI: page fade, skeleton placeholders, click handling,
 * gesture blocking, scrolling and screen tracking. Most wrap their work in composed so each call
 * site gets its own remembered state and effects. rememberVerticalScroll ties three pieces
 * together: a remembered int holding Int.MAX_VALUE until a value is saved, a ScrollValueSaver that
 * writes the scroll position into it on dispose, and a ScrollValueFilter flow that scrolls back to
 * any saved value.
 */
package com.dalnoren.mcclient.MyMadrid.ui.extension

import app.compose.click.CutterClickableModifier
import app.compose.click.PaddedPlaceholderModifier
import app.compose.click.PaddedSizedPlaceholderModifier
import app.compose.click.PlaceholderModifier
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import app.ui.webview.trackPerformanceAction
import com.dalnoren.mcclient.MyMadrid.ui.analytic.Trackable
import com.dalnoren.mcclient.MyMadrid.ui.util.LifecycleEffect

fun Modifier.alphaPageScroll(offset: Float) =
    this
        .fillMaxWidth()
        .graphicsLayer {
            // Offsets up to 1 become the alpha directly and anything above hides the page, so 0.4
            // gives alpha 0.4 while 1.3 gives 0.
            alpha = if (offset <= 1.0f) offset else 0.0f
        }


fun Modifier.circleSkeleton(
    size: Dp,
    isTransparent: Boolean,
) = composed { PlaceholderModifier(size, isTransparent) }

/**
 * Clone of clickable, reported to the inspector as "clickable"
 */
fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    CutterClickableModifier(enabled, onClickLabel, role, onClick)
}

/**
 * pointerInput is keyed on Unit, so its coroutine keeps running across recompositions rather than
 * restarting; when disabled is false the receiver comes back unchanged.
 */
fun Modifier.gesturesDisabled(disabled: Boolean = true) = when (disabled) {
    true -> pointerInput(Unit) {
        awaitPointerEventScope {
            // we should wait for all new pointer events
            while (true) {
                // The Initial pass reaches this node before its children, so every change is
                // consumed before descendants see it; the loop only ends when the coroutine is
                // cancelled as the modifier leaves.
                awaitPointerEvent(pass = PointerEventPass.Initial)
                    .changes
                    .forEach(PointerInputChange::consume)
            }
        }
    }
    false -> this
}


fun Modifier.lineSkeleton(
    height: Dp,
    width: Dp,
    paddingValues: PaddingValues,
    color: Color? = null,
    shimmerColor: Color? = null,
    cornerSize: Dp? = null,
) = composed {
    // Width is passed before height here, and cornerSize before shimmerColor and color, unlike the
    // parameter order.
    PaddedSizedPlaceholderModifier(width, height, paddingValues, cornerSize, shimmerColor, color)
}

fun Modifier.lineMaxWidthSkeleton(
    height: Dp,
    paddingValues: PaddingValues,
    color: Color? = null,
    shimmerColor: Color? = null,
    cornerSize: Dp? = null
) = composed {
    // Same as lineSkeleton but without a width argument.
    PaddedPlaceholderModifier(height, paddingValues, cornerSize, shimmerColor, color)
}

/**
 * Vertical scroll that keeps the scroll value when leaving the composition
 * and restores it when coming back
 */
fun Modifier.rememberVerticalScroll(
    state: ScrollState,
): Modifier = composed {
    // Int.MAX_VALUE marks that no scroll value has been saved yet
    val savedScroll = remember { mutableIntStateOf(Int.MAX_VALUE) }
    // Keyed on state, so a new ScrollState restarts collection; snapshotFlow emits savedScroll
    // whenever it changes, and the filter drops the Int.MAX_VALUE marker, so nothing scrolls until
    // a real value is saved.
    LaunchedEffect(state) {
        ScrollValueFilter(snapshotFlow { savedScroll.intValue })
            .collect { state.scrollTo(it) }
    }
    // When state changes, disposal writes the old state's value into savedScroll, which the
    // restarted collector then applies to the new state.
    DisposableEffect(state) {
        ScrollValueSaver(state, savedScroll)
    }
    verticalScroll(state)
}

fun Modifier.trackable(
    trackable: Trackable,
    section: String,
    subSection: String? = null,
) = composed { TrackableModifier(trackable, section, subSection) }

/**
 * Sends the screen's performance event each time the screen resumes; the modifier itself adds
 * nothing.
 */
@Composable
private fun TrackableModifier(trackable: Trackable, section: String, subSection: String?): Modifier {
    val view = LocalView.current
    // trackPerformanceAction runs on every composition to build the callback, and LifecycleEffect
    // invokes that callback on each resume.
    LifecycleEffect(onResume = trackPerformanceAction(trackable, view, section, subSection))
    return Modifier
}

fun Modifier.verticalScrollable(
    consumeScrollDelta: (Float) -> Float,
) = composed {
    // The lambda receives each drag or fling delta and must return how much of it was consumed.
    val scrollableState = rememberScrollableState(
        consumeScrollDelta = consumeScrollDelta,
    )
    // Only vertical deltas reach the lambda; no content is moved unless the caller does it.
    scrollable(scrollableState, orientation = Orientation.Vertical)
}
