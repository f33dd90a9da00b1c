package com.dalnoren.mcclient.MyMadrid.ui.view.today.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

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
         * The save order must match the restore indices 0 to 3. A missing entry restores as 0.
         */
        val Saver: Saver<MatchHeaderViewState, *> = listSaver<MatchHeaderViewState, Float>(
            save = {
                listOf(
                    it.getHeightOffsetMinLimit(),
                    it.getHeightOffsetMaxLimit(),
                    it.getHeightOffset(),
                    it.getContentOffset(),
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
     * Snapshot state, so composables reading these values recompose when they change.
     */
    private val heightOffsetMinLimit = mutableFloatStateOf(initialHeightOffsetMinLimit)
    private val heightOffsetMaxLimit = mutableFloatStateOf(initialHeightOffsetMaxLimit)
    private val heightOffset = mutableFloatStateOf(initialHeightOffset)
    private val contentOffset = mutableFloatStateOf(initialContentOffset)

    val isExpanded
        get() = getSwipingState() == MatchHeaderSwipingState.EXPANDED
    val isCollapsed
        get() = getSwipingState() == MatchHeaderSwipingState.COLLAPSED

    fun getHeightOffsetMinLimit(): Float {
        return heightOffsetMinLimit.floatValue
    }

    fun setHeightOffsetMinLimit(value: Float) {
        heightOffsetMinLimit.floatValue = value
    }

    fun getHeightOffsetMaxLimit(): Float {
        return heightOffsetMaxLimit.floatValue
    }

    fun setHeightOffsetMaxLimit(value: Float) {
        heightOffsetMaxLimit.floatValue = value
    }

    fun getHeightOffset(): Float {
        return heightOffset.floatValue
    }

    fun setHeightOffset(newOffset: Float) {
        // Falls back to the minimum limit when the offset cannot be computed
        heightOffset.floatValue = tryGet {
            // coerceIn throws when the min limit exceeds the max limit. The stored offset
            // otherwise always lies within the limits.
            newOffset.coerceIn(getHeightOffsetMinLimit(), getHeightOffsetMaxLimit())
        } ?: getHeightOffsetMinLimit()
    }

    fun getContentOffset(): Float {
        return contentOffset.floatValue
    }

    fun setContentOffset(value: Float) {
        contentOffset.floatValue = value
    }
    val animationInProgress: Boolean
        get() = getSwipingState() == MatchHeaderSwipingState.IN_BETWEEN

    /**
     * Exact float comparisons hold because getProgress snaps small values to 0 and clamps to 1.
     */
    fun getSwipingState(): MatchHeaderSwipingState = with(getProgress()) {
        when (this) {
            0F -> MatchHeaderSwipingState.EXPANDED
            1F -> MatchHeaderSwipingState.COLLAPSED
            else -> MatchHeaderSwipingState.IN_BETWEEN
        }
    }

    fun getProgress(): Float {
        // A zero max limit or a zero offset is reported as fully expanded.
        if (getHeightOffsetMaxLimit() == 0F || getHeightOffset() == 0F) return 0F
        // Example: min 0, max 200, offset 50 gives (200 - 50) / 200 = 0.75. Results under 0.01
        // snap to 0, so tiny leftover offsets still count as EXPANDED.
        return ((getHeightOffsetMaxLimit() - getHeightOffset()) /
                (getHeightOffsetMaxLimit() - getHeightOffsetMinLimit()))
            .coerceIn(0F, 1F)
            .let { if (it < 0.01F) 0F else it }
    }
}
