/*
 * Vertical slide-in and slide-out wrapper around AnimatedVisibility. The Boolean overload keeps a
 * remembered MutableTransitionState, updates its target whenever visible changes, and then
 * delegates to the state overload. The state overload builds matching enter and exit slides from
 * the mode and spec. Because the state starts with both its current and target value set to the
 * first visible value, content that is visible at first composition shows at once, without sliding
 * in.
 */
package com.lorneza.sdk.core.ui.component.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * AnimatedSlideIn
 *
 * @param visible A boolean flag to start animation
 * @param modifier [Modifier]
 */
@Composable
fun AnimatedSlideIn(
    visible: Boolean,
    modifier: Modifier = Modifier,
    mode: AnimatedSlideInMode = AnimatedSlideInMode.BottomToTop,
    spec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // remember has no key, so the first visible value is used only once; later changes reach the
    // state only through the LaunchedEffect below.
    val visibleState = remember { MutableTransitionState(visible) }
    LaunchedEffect(visible) {
        // Changing targetState is what starts AnimatedVisibility animating toward the new value.
        visibleState.targetState = visible
    }

    AnimatedSlideIn(visibleState = visibleState, modifier, mode, spec, content)
}

@Composable
fun AnimatedSlideIn(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    mode: AnimatedSlideInMode = AnimatedSlideInMode.BottomToTop,
    spec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = slideInVertically(
            spec,
            remember(mode) {
                { fullHeight: Int -> if (mode == AnimatedSlideInMode.BottomToTop) fullHeight else -fullHeight }
            },
        ),
        exit = slideOutVertically(
            spec,
            remember(mode) {
                { fullHeight: Int -> if (mode == AnimatedSlideInMode.BottomToTop) fullHeight else -fullHeight }
            },
        ),
    ) {
        content()
    }
}
