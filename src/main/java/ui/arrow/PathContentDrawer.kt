/*
 * Fills a fixed path with the given color and alpha inside a content draw scope;
 * PointerArrowDrawer passes its triangle here.
 */
package ui.arrow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class PathContentDrawer(
    private val path: Path,
    private val color: Color,
    private val alpha: Float
) {
    operator fun invoke(contentDrawScope: ContentDrawScope) = with(contentDrawScope) {
        drawPath(path, color, alpha)
    }
}
