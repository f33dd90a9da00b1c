/*
 * Holds a tooltip's visibility, animation flag and position in Compose state, so readers recompose
 * when they change, while decisions about showing and closing go to an attached
 * ToolTipActionListener. changeVisibility asks the listener before it makes the tooltip visible,
 * and close only forwards to it, so neither call has an effect until a listener is set. The
 * companion saver flattens the state into a list for rememberSaveable and rebuilds it by index.
 * The listener is not part of that list, so it has to be attached again after a restore.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.unit.IntOffset
import timber.log.Timber

@Stable
class TooltipState(
    visible: Boolean = false,
    animated: Boolean = true,
    tooltipPosition: TooltipPosition = TooltipPosition(),
    val tooltipType: TooltipType
) {

    private val visibleState: MutableState<Boolean> = mutableStateOf(visible)
    private val animatedState: MutableState<Boolean> = mutableStateOf(animated)
    private val positionState: MutableState<TooltipPosition> = mutableStateOf(tooltipPosition)

    val tooltipPosition: TooltipPosition
        get() = positionState.value

    fun setPosition(position: TooltipPosition) {
        positionState.value = position
    }

    var listener: ToolTipActionListener? = null

    val isAnimated get() = animatedState.value

    companion object {
        /**
         * Restore reads entries by position, so the order of save and restore must match.
         * Alignment is stored as its ordinal, so reordering TooltipAlignment entries changes which
         * alignment a saved index maps to.
         */
        val saver: Saver<TooltipState, *> = listSaver(
            save = {
                listOf(
                    it.isVisible,
                    it.isAnimated,
                    it.tooltipPosition.offset.x,
                    it.tooltipPosition.offset.y,
                    it.tooltipPosition.alignment.ordinal,
                    it.tooltipPosition.centerPositionX,
                    it.tooltipType,
                )
            },
            restore = {
                TooltipState(
                    visible = it[0] as Boolean,
                    animated = it[1] as Boolean,
                    tooltipPosition = TooltipPosition(
                        offset = IntOffset(it[2] as Int, it[3] as Int),
                        alignment = TooltipAlignment.entries[it[4] as Int],
                        centerPositionX = it[5] as Float
                    ),
                    tooltipType = it[6] as TooltipType
                )
            }
        )
    }

    val isVisible get() = visibleState.value

    fun changeVisibility(visible: Boolean) {
        // A null listener makes canShow false, so without a listener the tooltip stays hidden, and
        // a false request hides it whatever the listener answers.
        val canShow = listener?.canShow() == true
        visibleState.value = canShow && visible
        Timber.d("[Tooltip] $tooltipType changeVisibility() -> canShow: $canShow, stateVisible: $visible")
    }

    fun close(save: Boolean) {
        listener?.close(save)
    }

    /**
     * Only switches animation off; this class has no call that switches it back on.
     */
    fun disableAnimation() {
        animatedState.value = false
    }
}
