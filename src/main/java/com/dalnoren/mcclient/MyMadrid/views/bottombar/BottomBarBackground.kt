/*
 * Draws the bar's shape: a strip of the given height along the bottom, plus a circle of
 * ovalDiameter centred horizontally and resting on the bottom edge, so a circle larger than the
 * strip rises above it. Alpha and color filters are ignored.
 */
package com.dalnoren.mcclient.MyMadrid.views.bottombar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip

class BottomBarBackground(
    private val context: Context,
    private val height: Int,
    private val ovalDiameter: Int
) : Drawable() {

    private val solidPaint = Paint().apply {
        color = context.color(R.color.white)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        color = context.color(R.color.separatorColor)
        style = Paint.Style.STROKE
        strokeWidth = context.dip(0.5f).toFloat()
        isAntiAlias = true
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity() = PixelFormat.OPAQUE

    /**
     * The outline goes first, then the white fill, shifted down by 0.5dp, covers it and leaves
     * only a hairline along the top edges.
     */
    override fun draw(canvas: Canvas) {
        drawBorder(canvas)
        drawSolid(canvas)
    }

    private fun drawBorder(canvas: Canvas) {
        canvas.drawRect(0f, (canvas.height - height).toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), strokePaint)
        // Example: with canvas height 80 and diameter 72, the centre y is 44 and the radius 36, so
        // the circle's top sits at y 8. An odd diameter loses a pixel to integer division.
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height - (ovalDiameter / 2)).toFloat(), (ovalDiameter / 2).toFloat(), strokePaint)
    }

    private fun drawSolid(canvas: Canvas) {
        val border = context.dip(0.5f)
        canvas.drawRect(0f, ((canvas.height - height) + border).toFloat(), canvas.width.toFloat(), canvas.height.toFloat(), solidPaint)
        canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height - (ovalDiameter / 2) + border).toFloat(), (ovalDiameter / 2).toFloat(), solidPaint)
    }
}
