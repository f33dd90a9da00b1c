/*
 * Draws a row or column of page dots, one per page in count, and paints the dot at currentPage
 * over the others. Settings come from XML attributes in the init block and later through the
 * properties. Changes to count, radius, currentPage and centered redraw the view, while an
 * orientation change requests a new layout. onMeasure and onDraw both split the view into a long
 * axis, along which the dots run, and a short cross axis, chosen by orientation.
 */
package com.dalnoren.mcclient.MyMadrid.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalnoren.mcclient.MyMadrid.R
import kotlin.properties.Delegates

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Returns the total number of pages.
     */
    var count: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) invalidate()
    }

    /**
     * Returns the radius of the dots in pixels.
     */
    var radius: Float by Delegates.observable(0f) { _, oldValue, newValue ->
        if (oldValue != newValue) invalidate()
    }

    /**
     * Returns the color of the pages.
     */
    var pageColor: Int
        get() = paintPageFill.color
        set(value) {
            // The colour setters change the Paint only and do not call invalidate, so a new colour
            // appears at the next redraw.
            paintPageFill.color = value
        }

    /**
     * Returns the color of the active page.
     */
    var fillColor: Int
        get() = paintFill.color
        set(value) {
            paintFill.color = value
        }

    /**
     * Sets the color of the dot strokes.
     */
    var strokeColor: Int
        get() = paintStroke.color
        set(value) {
            // Outlines are drawn only when the stroke width loaded in init is above zero, so
            // otherwise this colour has no effect.
            paintStroke.color = value
        }

    /**
     * Returns the currently selected page.
     */
    var currentPage: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) invalidate()
    }

    /**
     * Returns whether the indicator is centered.
     */
    var centered: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) invalidate()
    }

    /**
     * Returns the indicator's orientation (0 for horizontal, 1 for vertical).
     */
    var orientation: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // This check runs only when the value changes, so 0 (horizontal) and 1 (vertical) are
            // the only values accepted from XML or from code.
            if (newValue != 0 && newValue != 1) {
                throw IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.")
            }
            // Orientation decides which measured dimension is the long one, so a new layout pass
            // is needed, not just a redraw.
            requestLayout()
        }
    }

    /**
     * This is read once at construction, so a later change of layout direction does not mirror the
     * active dot.
     */
    private val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    private val paintPageFill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These assignments go through the property setters, so the observable callbacks run here too,
     * and an indicatorOrientation attribute other than 0 or 1 throws during inflation.
     */
    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        radius = typedArray.getDimension(R.styleable.IndicatorView_indicatorRadius, 0f)
        centered = typedArray.getBoolean(R.styleable.IndicatorView_centered, false)
        orientation = typedArray.getInt(R.styleable.IndicatorView_indicatorOrientation, 0)
        pageColor = typedArray.getColor(R.styleable.IndicatorView_pageColor, Color.TRANSPARENT)
        fillColor = typedArray.getColor(R.styleable.IndicatorView_fillColor, Color.TRANSPARENT)
        strokeColor = typedArray.getColor(R.styleable.IndicatorView_indicatorStrokeColor, Color.TRANSPARENT)
        // Only the stroke paint draws outlines; the two fill paints keep the default fill style.
        paintStroke.style = Paint.Style.STROKE
        paintStroke.strokeWidth = context.resources.getDimension(R.dimen.strokeThin)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no pages nothing is drawn, not even the active dot.
        if (count == 0) return

        // An out-of-range page is clamped to the last one. The assignment calls invalidate, so the
        // clamped state is drawn on the next pass rather than this one.
        if (currentPage >= count) {
            currentPage = count - 1
            return
        }

        val longSize: Int
        val longPaddingBefore: Int
        val longPaddingAfter: Int
        val shortPaddingBefore: Int
        if (orientation == 0) {
            longSize = width
            longPaddingBefore = paddingLeft
            longPaddingAfter = paddingRight
            shortPaddingBefore = paddingTop
        } else {
            longSize = height
            longPaddingBefore = paddingTop
            longPaddingAfter = paddingBottom
            shortPaddingBefore = paddingLeft
        }

        // Each dot takes its diameter (2 × radius) plus a gap of one radius.
        val spacing = radius * 3
        // Dot centres sit one radius past the leading padding on the cross axis.
        val center: Float = shortPaddingBefore + radius
        var offset = radius + longPaddingBefore
        if (centered) {
            // This shifts the dots toward the middle of the padded length. For example, width 100,
            // no padding, radius 4 and count 3 give spacing 12 and offset 4 + 50 − 18 = 36, so the
            // dots sit at 36, 48 and 60.
            offset += (longSize.toFloat() - longPaddingBefore.toFloat() - longPaddingAfter.toFloat()) / 2.0f - count.toFloat() * spacing / 2.0f
        }

        // Shrinking the fill by half the stroke width keeps it inside the outline, which is drawn
        // at the full radius.
        var pageFillRadius = radius
        if (paintStroke.strokeWidth > 0f) {
            pageFillRadius -= paintStroke.strokeWidth / 2.0f
        }

        // Draw stroked circles
        for (iLoop in 0 until count) {
            val drawLong: Float = offset + iLoop.toFloat() * spacing
            val cx: Float
            val cy: Float
            if (orientation == 0) {
                cx = drawLong
                cy = center
            } else {
                cy = drawLong
                cx = center
            }
            if (paintPageFill.alpha > 0) {
                canvas.drawCircle(cx, cy, pageFillRadius, paintPageFill)
            }
            // Equal radii mean the stroke width is zero, so no outline is drawn.
            if (pageFillRadius != radius) {
                canvas.drawCircle(cx, cy, radius, paintStroke)
            }
        }
        val currentPage: Int = currentPage
        // In right-to-left layouts the active dot is mirrored: with count 5, page 1 is drawn in
        // slot 3.
        val indexOnScreen = if (isRtl) count - 1 - currentPage else currentPage
        val shiftSize = indexOnScreen.toFloat() * spacing
        val cx: Float
        val cy: Float
        if (orientation == 0) {
            cx = offset + shiftSize
            cy = center
        } else {
            cx = center
            cy = offset + shiftSize
        }
        // This is drawn after the loop, so the active fill covers that slot's page fill and
        // outline.
        canvas.drawCircle(cx, cy, radius, paintFill)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == 0) {
            setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec))
        } else {
            setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec))
        }
    }

    private fun measureLong(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // EXACTLY takes the parent's size unchanged, AT_MOST caps the wanted size, and UNSPECIFIED
        // returns the wanted size.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            val longPadding = if (orientation == 0) paddingLeft + paddingRight else paddingTop + paddingBottom
            // The wanted size is the padding plus every dot diameter plus one radius between
            // neighbours, with 1 added before truncation. For example, count 3, radius 4 and no
            // padding give 24 + 8 + 1 = 33.
            result = (longPadding.toFloat() + count.toFloat() * 2.0F * radius + (count - 1).toFloat() * radius + 1.0f).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    private fun measureShort(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            val shortPadding = if (orientation == 0) paddingTop + paddingBottom else paddingLeft + paddingRight
            // One dot diameter plus the cross-axis padding: radius 4 with no padding gives 9.
            result = (2 * radius + shortPadding + 1.0F).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result

    }


}
