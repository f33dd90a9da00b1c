/*
 * Layout and drawing helpers: placeIcon puts an icon at a given vertical offset on the start edge,
 * and fadeByPageOffset sets a layer's alpha from a page's distance to the pager's current page.
 */
package W8

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp

import com.dalnoren.mcclient.MyMadrid.ui.extension.calculateCurrentOffsetForPage

internal fun Placeable.PlacementScope.placeIcon(iconPlaceable: Placeable, iconY: Int) {
    // placeRelative mirrors x in right-to-left layouts, so an x of 0 stays at the start edge.
    iconPlaceable.placeRelative(0, iconY)
}

// Fades the page in as its offset from the current page shrinks.
internal fun GraphicsLayerScope.fadeByPageOffset(monthPagerState: PagerState, page: Int) {
    // Example: offset 0.25 gives alpha 0.75; offsets of 1 or more give 0, and negative offsets
    // clamp to 0, giving alpha 1.
    alpha = lerp(
        0.0f,
        1.0f,
        1.0f - monthPagerState.calculateCurrentOffsetForPage(page).coerceIn(0.0f, 1.0f)
    )
}
