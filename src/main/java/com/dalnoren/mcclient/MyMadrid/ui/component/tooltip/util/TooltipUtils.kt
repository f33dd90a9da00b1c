/*
 * Places and animates a tooltip popup around an anchored composable. calculateTooltipPosition
 * compares the free space above and below the anchor inside the window's visible display frame,
 * then returns a vertical offset, an alignment and the anchor's horizontal center.
 * TooltipAlignmentOffsetPositionProvider takes that center x, keeps the popup inside a padded
 * window and reports an arrow x through a callback. drawArrow draws a triangle at a given x.
 * tooltipBounceAnimation yields a vertical offset that settles at 0 while the tooltip is visible.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.util

import android.graphics.Rect
import android.view.View
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import androidx.compose.ui.window.PopupPositionProvider
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipAlignment
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipPosition
import com.dalnoren.mcclient.MyMadrid.ui.component.tooltip.model.TooltipState

object TooltipUtils  {
    const val TOOLTIP_DURATION = 8000L
    /**
     * A null coordinates yields a default TooltipPosition. Otherwise the tooltip goes on whichever
     * side has more room. For bounds left 100 and right 300 in a 0..1080 frame, centerX is 200 and
     * dX is 200 - 540 = -340.
     */
    fun calculateTooltipPosition(view: View, coordinates: LayoutCoordinates?): TooltipPosition{
        if (coordinates == null) {
            return TooltipPosition()
        }

        val screenRect = Rect().apply {
            view.getWindowVisibleDisplayFrame(this)
        }

        val boundsInWindow = coordinates.boundsInWindow()

        val topSpace = boundsInWindow.top - screenRect.top
        val bottomSpace = screenRect.bottom - boundsInWindow.bottom

        val centerX = boundsInWindow.right - (boundsInWindow.right - boundsInWindow.left) / 2
        val dX = centerX - screenRect.centerX()

        // When topSpace equals bottomSpace the BOTTOM branch is taken, and the y offset is the
        // negative anchor height.
        return if (topSpace < bottomSpace)
            TooltipPosition(IntOffset(dX.toInt(), coordinates.size.height), TooltipAlignment.TOP, centerX)
        else
            TooltipPosition(IntOffset(dX.toInt(), -coordinates.size.height), TooltipAlignment.BOTTOM, centerX)
    }
    fun Modifier.drawArrow(
        up: Boolean,
        arrowPositionX: Float,
        arrowHeightPx: Float,
        shapeColor: Color,
        alpha: Float,
        arrowBlankSpaceFix: Float = 0.5f,
        triangleTiltPercentage: Float = 1.5f,
    ): Modifier =
        drawWithCache {
            // With a height of 10 px and the default tilt of 1.5, the half width is 7.5, so the
            // base is 15 px wide.
            val arrowHalfWidth = arrowHeightPx * triangleTiltPercentage / 2
            // The base overlaps the shape slightly so no gap shows between shape and arrow
            val baseY = if (up) arrowBlankSpaceFix else size.height - arrowBlankSpaceFix
            // The tip lies outside the modifier's bounds: above the top edge at a negative y when
            // up, or below the bottom edge otherwise.
            val tipY = if (up) -arrowHeightPx else size.height + arrowHeightPx
            val arrowPath =
                Path().apply {
                    moveTo(arrowPositionX - arrowHalfWidth, baseY)
                    lineTo(arrowPositionX, tipY)
                    lineTo(arrowPositionX + arrowHalfWidth, baseY)
                    close()
                }

            onDrawBehind {
                drawPath(arrowPath, color = shapeColor, alpha = alpha)
            }
        }
    @Composable
    fun tooltipBounceAnimation(tooltipState: TooltipState, onAnimFinished: () -> Unit): State<Float> {
        // When not animated, a remembered constant 0 is returned, so the tooltip sits at its
        // resting offset.
        if (!tooltipState.isAnimated)
            return remember { mutableFloatStateOf(0f) }

        val alignment = tooltipState.tooltipPosition.alignment

        // Keying remember on alignment rebuilds the derived start value when the tooltip switches
        // sides: TOP gives -10, BOTTOM gives 10, and any other alignment gives 0.
        val initialValue = remember(alignment) {
            derivedStateOf {
                when (tooltipState.tooltipPosition.alignment) {
                    TooltipAlignment.TOP -> -10f
                    TooltipAlignment.BOTTOM -> 10f
                    else -> 0f
                }
            }
        }

        // Visibility picks the target: 0 when visible, the side-dependent start value when hidden.
        // Toggling visibility is therefore what starts an animation.
        val animationValue = if (tooltipState.isVisible) 0f else initialValue.value

        // The 0 ms keyframe forces the value to start at initialValue, eases to 0 by 125 ms, and
        // then runs to the target by 250 ms.
        val bounceSpec = keyframes<Float> {
            durationMillis = 250
            0f at (durationMillis / 2)
            initialValue.value at 0 using LinearOutSlowInEasing
        }

        return animateFloatAsState(
            animationValue,
            animationSpec = bounceSpec,
            visibilityThreshold = 0f,
            label = "tooltipAnimation",
        ) {
            // The finish listener runs after each completed animation. Any exception thrown by
            // disableAnimation or the callback is captured and dropped.
            runCatching {
                tooltipState.disableAnimation()
                onAnimFinished.invoke()
            }
        }
    }
    class TooltipAlignmentOffsetPositionProvider(
        val alignment: Alignment,
        val offset: IntOffset,
        val centerPositionX: Float,
        val horizontalPaddingInPx: Float,
        private val onArrowPositionX: (Float) -> Unit,
    ) : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize,
        ): IntOffset {
            val anchorPoint = IntOffset.Zero
            // The alignment point inside the anchor, minus the matching point inside the popup,
            // lines the two up the same way Alignment places content.
            val parentAlignmentPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
            val relativePopupPos = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
            val outPosition = anchorBounds.topLeft + anchorPoint - relativePopupPos + parentAlignmentPoint
            // In right-to-left layouts the horizontal offset is mirrored. Only the y part of
            // resultIntOffset survives, because the branches below replace x.
            val offsetPx = if (layoutDirection == LayoutDirection.Ltr) offset.x else -offset.x
            val resultIntOffset =
                outPosition +
                    IntOffset(
                        offsetPx,
                        offset.y,
                    )

            // Keeps the popup inside the window (minus padding) and reports where the arrow has to point.
            val facetMidPointX = centerPositionX
            val overflowPaddingPx = horizontalPaddingInPx
            // Example: window width 1080, padding 16, facet mid point 200. This gives 184 px to
            // the left and 864 px to the right.
            val distanceFacetMidPointToLeftScreenEdgeWithPadding = facetMidPointX - overflowPaddingPx
            val distanceFacetMidPointToRightScreenEdgeWithPadding =
                windowSize.width - facetMidPointX - overflowPaddingPx
            val popupWidth = popupContentSize.width
            val popupCenterX = popupContentSize.center.x

            // The top left x coordinate that centers the popup tooltip in the screen. Only used when the
            // popup is too wide for the padded window
            val topLeftXCoordinateToCollapseTooltip = windowSize.center.x - popupCenterX
            val listFacetXCoordinatesPadding = overflowPaddingPx * 2

            // With that example, a popup counts as too long at 1048 px or more.
            val listItemTooLong = popupWidth >= windowSize.width - listFacetXCoordinatesPadding
            val listItemTooLongAction = {
                resultIntOffset.copy(
                    x = topLeftXCoordinateToCollapseTooltip,
                ).also {
                    // The collapsed popup sits centered in the window, so the arrow is the mid
                    // point's distance from the popup's left edge, minus the padding.
                    onArrowPositionX.invoke(facetMidPointX - it.x - overflowPaddingPx)
                }
            }
            val popupCenterXFloat = popupCenterX.toFloat()

            val result =
                when {
                    // Half of the popup fits on both sides of the mid point: center the popup on it
                    popupCenterXFloat <= distanceFacetMidPointToLeftScreenEdgeWithPadding &&
                        popupCenterXFloat <= distanceFacetMidPointToRightScreenEdgeWithPadding -> {
                        // For a 300 px popup (half width 150) at mid point 200, x becomes 50 and
                        // the arrow x is reported as 150 - 16 = 134.
                        resultIntOffset
                            .copy(x = facetMidPointX.toInt() - popupCenterX)
                            .also {
                                onArrowPositionX.invoke(popupCenterXFloat - overflowPaddingPx)
                            }
                    }
                    // The popup is wider than the padded window: center it in the window
                    listItemTooLong -> {
                        listItemTooLongAction.invoke()
                    }
                    // Not enough space on the right side of the mid point
                    popupCenterXFloat > distanceFacetMidPointToRightScreenEdgeWithPadding -> {
                        // The popup is pinned flush to the right window edge. For mid point 900
                        // and a 400 px popup, the right distance is 164, so x is 680 and the arrow
                        // x is 200 - 164 + 200 - 32 = 204.
                        resultIntOffset.copy(x = windowSize.width - popupWidth).also {
                            onArrowPositionX.invoke(
                                popupCenterXFloat - distanceFacetMidPointToRightScreenEdgeWithPadding + popupCenterXFloat - listFacetXCoordinatesPadding,
                            )
                        }
                    }
                    // Not enough space on the left side of the mid point
                    popupCenterXFloat > distanceFacetMidPointToLeftScreenEdgeWithPadding -> {
                        // The popup is pinned to the left window edge. For mid point 100 and a 400
                        // px popup, the left distance is 84, and the arrow x is 100 - 16 = 84.
                        resultIntOffset.copy(x = 0).also {
                            onArrowPositionX.invoke(facetMidPointX - overflowPaddingPx)
                        }
                    }
                    else -> {
                        onArrowPositionX.invoke(facetMidPointX)
                        return resultIntOffset
                    }
                }

            return result
        }
    }
}
