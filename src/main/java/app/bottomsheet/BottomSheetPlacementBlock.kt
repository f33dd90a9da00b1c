/*
 * Places the slots measured by BottomSheetMeasurePolicy. The body goes directly under the top bar,
 * the top bar goes at the origin, and the bottom bar sits flush with the sheet's bottom edge.
 */
package app.bottomsheet

import androidx.compose.ui.layout.Placeable

internal class BottomSheetPlacementBlock(
    private val bodyContentPlaceables: List<Placeable>,
    private val topBarPlaceables: List<Placeable>?,
    private val bottomBarPlaceables: List<Placeable>,
    private val topBarHeight: Int,
    private val totalHeight: Int,
    private val bottomBarHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        with(placement) {
            // The body is placed before the bars, so the bars draw above any body content they
            // overlap.
            bodyContentPlaceables.forEach { it.place(0, topBarHeight) }

            topBarPlaceables?.forEach { it.place(0, 0) }

            // The bottom bar sits at the bottom edge of the sheet
            bottomBarPlaceables.forEach { it.place(0, totalHeight - bottomBarHeight) }
        }
    }
}
