/*
 * Measures content through subcomposition, reports its size to a callback in the same pass, then
 * lays it out at that size.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

@Composable
fun MeasureContent(
    onMeasure: (IntSize) -> Unit,
    notifySize: Boolean = true,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt whenever onMeasure, content or notifySize changes identity.
    SubcomposeLayout(
        measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(onMeasure, content, notifySize) {
            { constraints ->
                // Measure the content first so its size can be reported before layout
                val placeables = subcompose(Unit, content).map { it.measure(constraints) }
                // The reported size takes the largest width and the largest height separately. For
                // example, children of 100x20 and 60x40 give 100x40, and no children give 0x0.
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.maxOfOrNull { it.height } ?: 0
                if (notifySize) {
                    // Runs on every measure pass, not only when the size changes.
                    onMeasure(IntSize(width, height))
                }
                layout(width, height) {
                    // Children stack at the top-left, and placeRelative mirrors x in right-to-left
                    // layouts.
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }
    )
}
