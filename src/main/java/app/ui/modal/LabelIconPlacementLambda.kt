/*
 * Runs in a layout's placement phase: given a PlacementScope, it places the captured label and
 * icon Placeables at precomputed x positions and shifts both down by spacingDp. Both themeVariant
 * branches place in the same way and differ only in the spacing object they reference. The label,
 * when shown, is placed before the icon.
 */
package app.ui.modal

import androidx.compose.ui.layout.Placeable

import com.dalnoren.mcclient.MyMadrid.ui.component.button.ContentPadding
import com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom.NavigationSpec

/**
 * Places the label and icon of the label button ([themeVariant] 0) or of the
 * custom bottom navigation (any other [themeVariant]). The label is only placed
 * when [labelOffset] is not zero.
 */
internal class LabelIconPlacementLambda(
    private val labelOffset: Float,
    private val labelPlaceable: Placeable,
    private val labelX: Int,
    private val labelTop: Int,
    private val spacingDp: Int,
    private val iconPlaceable: Placeable,
    private val iconX: Int,
    private val iconTop: Int,
    private val themeVariant: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        when (themeVariant) {
            0 -> {
                val spacing = ContentPadding
                val labelP = labelPlaceable
                val iconP = iconPlaceable
                // A labelOffset of exactly 0f skips the label and places only the icon; any other
                // value, however small, places it.
                if (labelOffset != 0f) {
                    with(scope) {
                        // placeRelative mirrors x in right-to-left layouts; with labelTop 10 and
                        // spacingDp 4, the label's top lands at 14.
                        labelP.placeRelative(labelX, labelTop + spacingDp)
                    }
                }
                with(scope) {
                    iconP.placeRelative(iconX, iconTop + spacingDp)
                }
            }
            else -> {
                val spacing = NavigationSpec
                val labelP = labelPlaceable
                val iconP = iconPlaceable
                if (labelOffset != 0f) {
                    with(scope) {
                        labelP.placeRelative(labelX, labelTop + spacingDp)
                    }
                }
                with(scope) {
                    iconP.placeRelative(iconX, iconTop + spacingDp)
                }
            }
        }
    }
}
