/*
 * Measures a tab whose children are tagged with the layout ids "text" and "icon", and sizes and
 * places them by which of the two slots are present. The width is the wider child. The height is
 * one of two fixed dimensions, chosen by whether both slots exist. The text baselines are then
 * handed to the shared placement helpers, which position the children inside that box.
 */
package app.navigation.restart

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabHeight
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.TabMinWidth
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.placeTextAndIcon
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.placeTextOrIcon
import kotlin.math.max

class TabMeasurePolicy(private val textContent: (@Composable () -> Unit)?, private val iconContent: (@Composable () -> Unit)?) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Measure the icon and text first.
        val textPlaceable: Placeable? =
            textContent?.let {
                // Text is measured with minHeight reset to 0, so it can be shorter than the
                // incoming minimum height. first throws if the slot is non-null but no child
                // carries the "text" id.
                measurables
                    .first { it.layoutId == "text" }
                    .measure(
                        constraints.copy(minHeight = 0),
                    )
            }
        val iconPlaceable: Placeable? =
            iconContent?.let {
                // The icon gets the incoming constraints unchanged and likewise throws if no child
                // has the "icon" id.
                measurables.first { it.layoutId == "icon" }.measure(constraints)
            }
        // For example, text 120 px wide and an icon 24 px wide give a width of 120. With neither
        // slot the width is 0.
        val tabWidth =
            max(
                textPlaceable?.width ?: 0,
                iconPlaceable?.width ?: 0,
            )
        // With both slots the height comes from TabMinWidth, otherwise from TabHeight, rounded to
        // whole pixels in the current density.
        val tabHeight =
            if (textPlaceable != null && iconPlaceable != null) {
                TabMinWidth
            } else {
                TabHeight
            }.roundToPx()
        // Baselines are read only from the text. They are null only when there is no text, so the
        // non-null assertions in the both-slots branch cannot fail.
        val firstBaseline = textPlaceable?.get(FirstBaseline)
        val lastBaseline = textPlaceable?.get(LastBaseline)
        return layout(tabWidth, tabHeight) {
            // With neither slot present, nothing is placed and the layout is an empty box of width
            // 0 at TabHeight.
            if (textPlaceable != null && iconPlaceable != null) {
                placeTextAndIcon(
                    this@measure,
                    placeable = textPlaceable,
                    placeable2 = iconPlaceable,
                    tabWidth = tabWidth,
                    tabHeight = tabHeight,
                    firstBaseline = firstBaseline!!,
                    lastBaseline = lastBaseline!!,
                )
            } else if (textPlaceable != null) {
                placeTextOrIcon(textPlaceable, tabHeight)
            } else if (iconPlaceable != null) {
                placeTextOrIcon(iconPlaceable, tabHeight)
            }
        }
    }
}
