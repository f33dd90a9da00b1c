/*
 * Builds a triangular arrow path from the draw scope's size and returns a draw result that fills
 * it through PathContentDrawer. The path is built here, outside the draw block, so every draw
 * reuses the same path. pointUp chooses an upward arrow whose base is offsetY below the top, or a
 * downward arrow whose base is offsetY above the bottom edge.
 */
package ui.arrow

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

class PointerArrowDrawer(
    private val pointUp: Boolean,
    private val offsetX: Float,
    private val offsetY: Float,
    private val arrowHeight: Float,
    private val arrowWidth: Float,
    private val color: Color,
    private val alpha: Float
) {

    operator fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val path = Path()
        if (pointUp) {
            // Arrow points up
            Offset(offsetX, offsetY).let { offset ->
                path.moveTo(offset.x, offset.y)
                // The base's half-width is arrowWidth / 2. For example, height 12 and width 12
                // give a base from x-6 to x+6, with the tip 12 above.
                path.lineTo(offset.x - arrowWidth / 2, offset.y)
                // The tip lies arrowHeight above the base, because y grows downward in Compose.
                path.lineTo(offset.x, offset.y - arrowHeight)
                path.lineTo(offset.x + arrowWidth / 2, offset.y)
                path.lineTo(offset.x, offset.y)
            }
        } else {
            // Arrow points down, measured from the bottom edge
            Offset(offsetX, cacheDrawScope.size.height - offsetY).let { offset ->
                path.moveTo(offset.x, offset.y)
                // Here the tip lies below the base: with height 100, offsetY 20 and arrowHeight
                // 12, the base is at y 80 and the tip at y 92.
                path.lineTo(offset.x + arrowWidth / 2, offset.y)
                path.lineTo(offset.x, offset.y + arrowHeight)
                path.lineTo(offset.x - arrowWidth / 2, offset.y)
                path.lineTo(offset.x, offset.y)
            }
        }

        path.close()

        // The lambda runs on each draw, and its receiver is the ContentDrawScope passed to
        // PathContentDrawer.
        return cacheDrawScope.onDrawWithContent {
            PathContentDrawer(path, color, alpha)(this)
        }
    }
}
