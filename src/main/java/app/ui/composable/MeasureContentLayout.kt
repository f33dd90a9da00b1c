/*
 * Acts as the measure block of a subcompose layout, so content is composed during measurement and
 * the reported size follows the constraints of each pass.
 */
package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function2

/**
 * Mide el contenido subcompuesto, informa de su tamaño si está activado y lo coloca con ese mismo tamaño.
 */
class MeasureContentLayout(private val onMeasure: (IntSize?) -> Unit?, private val content: @Composable () -> Unit, private val isHeaderContent: Boolean) : Function2<SubcomposeMeasureScope?, Constraints?, MeasureResult?> {
    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope?, constraints: Constraints?): MeasureResult {
        // Only the first measurable is used, so content must emit at least one layout node or the
        // index lookup fails; the fixed slot id reuses the same composition on every pass.
        val placeable = subcomposeMeasureScope!!.subcompose("measureContent", content)[0].measure(constraints!!)
        if (isHeaderContent) {
            onMeasure(IntSize(placeable.width, placeable.height))
        }
        return subcomposeMeasureScope.layout(placeable.width, placeable.height, placementBlock = PlacementAdapter(0, placeable))
    }
}
