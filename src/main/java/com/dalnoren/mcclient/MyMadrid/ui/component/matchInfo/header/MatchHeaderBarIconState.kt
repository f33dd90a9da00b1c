/*
 * Keeps two observable flags for a match header bar icon, its visibility and whether it animates.
 * Both live in Compose snapshot state, so readers recompose when either changes. The plain
 * properties read and write the public MutableState fields, so both paths see the same value. The
 * companion saver stores the flags as a two-element list and restores them into a fresh instance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.matchInfo.header

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

@Stable
class MatchHeaderBarIconState(
    initialVisible: Boolean,
    initialAnimated: Boolean,
) {
    @JvmField
    val visibleState: MutableState<Boolean> = mutableStateOf(initialVisible)

    @JvmField
    val animatedState: MutableState<Boolean> = mutableStateOf(initialAnimated)

    /**
     * Reading this inside composition subscribes the reader to visibleState.
     */
    var visible: Boolean
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }

    var animated: Boolean
        get() = animatedState.value
        set(value) {
            animatedState.value = value
        }

    companion object {
        @JvmField
        val stateSaver: Saver<MatchHeaderBarIconState, *> =
            listSaver(
                save = { listOf(it.visible, it.animated) },
                restore = { list ->
                    MatchHeaderBarIconState(
                        initialVisible = list[0] as Boolean,
                        initialAnimated = list[1] as Boolean,
                    )
                },
            )

        /**
         * Returns the same object as stateSaver.
         */
        val saver: Saver<MatchHeaderBarIconState, *> get() = stateSaver
    }
}
