/*
 * Holds a collapsing match header's height offset and its limits in Compose snapshot state, and
 * derives from them a progress running from 0 (open) to 1 (folded). Setting heightOffset clamps it
 * to the current limits, so the limits should be set before the offset. The swiping state and the
 * expanded, collapsed and in-between flags are all read from progress. Saver lets the four floats
 * survive recreation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorneza.sdk.core.shared.util.tryGet

@Stable
class MatchHeaderViewState(
    initialHeightOffsetMinLimit: Float,
    initialHeightOffsetMaxLimit: Float,
    initialHeightOffset: Float,
    initialContentOffset: Float,
) {

    companion object {

        /**
         * Saves the four floats in a fixed order, and restore reads them back by index; a missing
         * entry becomes 0.
         */
        val Saver: Saver<MatchHeaderViewState, *> = listSaver<MatchHeaderViewState, Float>(
            save = {
                listOf(
                    it.heightOffsetMinLimit,
                    it.heightOffsetMaxLimit,
                    it.heightOffset,
                    it.contentOffset,
                )
            },
            restore = {
                MatchHeaderViewState(
                    initialHeightOffsetMinLimit = it.getOrElse(0) { 0F },
                    initialHeightOffsetMaxLimit = it.getOrElse(1) { 0F },
                    initialHeightOffset = it.getOrElse(2) { 0F },
                    initialContentOffset = it.getOrElse(3) { 0F },
                )
            }
        )
    }

    /**
     * These are snapshot-backed, so composables that read these values recompose when they change.
     */
    private val heightOffsetMinLimitState = mutableFloatStateOf(initialHeightOffsetMinLimit)
    private val heightOffsetMaxLimitState = mutableFloatStateOf(initialHeightOffsetMaxLimit)
    private val heightOffsetState = mutableFloatStateOf(initialHeightOffset)
    private val contentOffsetState = mutableFloatStateOf(initialContentOffset)

    val isExpanded
        get() = swipingState == MatchHeaderSwipingState.EXPANDED
    val isCollapsed
        get() = swipingState == MatchHeaderSwipingState.COLLAPSED

    var heightOffsetMinLimit: Float
        get() = heightOffsetMinLimitState.floatValue
        set(value) {
            heightOffsetMinLimitState.floatValue = value
        }

    var heightOffsetMaxLimit: Float
        get() = heightOffsetMaxLimitState.floatValue
        set(value) {
            heightOffsetMaxLimitState.floatValue = value
        }

    var heightOffset: Float
        get() = heightOffsetState.floatValue
        set(newOffset) {
            // Falls back to the minimum limit when the offset cannot be computed
            heightOffsetState.floatValue = tryGet {
                // coerceIn throws when the min limit exceeds the max limit.
                newOffset.coerceIn(heightOffsetMinLimit, heightOffsetMaxLimit)
            } ?: heightOffsetMinLimit
        }

    var contentOffset: Float
        get() = contentOffsetState.floatValue
        set(value) {
            contentOffsetState.floatValue = value
        }
    /**
     * True for any resting position between the two ends, not only while an animation is running.
     */
    val animationInProgress: Boolean
        get() = swipingState == MatchHeaderSwipingState.IN_BETWEEN

    /**
     * Exact float comparisons hold because progress snaps small values to 0 and clamps to 1.
     */
    val swipingState: MatchHeaderSwipingState
        get() = with(progress) {
            when (this) {
                0F -> MatchHeaderSwipingState.EXPANDED
                1F -> MatchHeaderSwipingState.COLLAPSED
                else -> MatchHeaderSwipingState.IN_BETWEEN
            }
        }

    val progress: Float
        get() {
            // A zero max limit or a zero offset counts as fully open, even where the formula would
            // give 1; for example, min 0, max 250 and offset 0 give 0.
            if (heightOffsetMaxLimit == 0F || heightOffset == 0F) return 0F
            // Fraction of the range already folded: min 50, max 250 and offset 100 give 150/200 =
            // 0.75, while offset 249 gives 0.005, which is snapped to 0.
            return ((heightOffsetMaxLimit - heightOffset) /
                    (heightOffsetMaxLimit - heightOffsetMinLimit))
                .coerceIn(0F, 1F)
                .let { if (it < 0.01F) 0F else it }
        }

    /**
     * Height of the left header button once the header is collapsed: the height of the header bar
     * (R.dimen.header_height).
     */
    val minLeftBtnHeight: Dp = 48.dp
}

/**
 * Where the match header is between fully open and fully folded.
 */
enum class MatchHeaderSwipingState {
    EXPANDED,
    COLLAPSED,
    IN_BETWEEN,
}
