/*
 * Marks the scroll flag true on each call, whatever positions are passed.
 */
package app.scroll

import androidx.compose.runtime.MutableState

suspend fun setScrollFlag(
    scrollPositions: Pair<Int, Int>,
    scrollFlag: MutableState<Boolean>,
) {
    scrollFlag.value = true
}
