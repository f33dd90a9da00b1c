/*
 * Draws a horizontal pill-shaped progress bar: a full-width track in the background colour, then a
 * fill whose width is the progress fraction of the content width. Each setter redraws the view.
 * Init seeds the progress, the colours and the direction from layout attributes. The chosen
 * direction is mirrored when the context is right-to-left, and a height that is not exact is
 * forced to a fixed dp height during measuring.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isRtl
import kotlin.math.max

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress by simpleObservable(0f) {
        invalidate()
    }

    var progressDirection by simpleObservable(DIRECTION_LEFT) {
        invalidate()
    }

    var progressColor by simpleObservable(0) {
        progressPaint.color = it
        invalidate()
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // The typed array is recycled once all four values are read. The setBackgroundColor call
        // here goes through the override below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView)
        progress = typedArray.getFloat(R.styleable.ProgressView_progress, 0f)
        progressColor = typedArray.getColor(R.styleable.ProgressView_progressColor, Color.RED)
        setBackgroundColor(typedArray.getColor(R.styleable.ProgressView_backgroundColor, Color.LTGRAY))
        progressDirection = typedArray.getInt(R.styleable.ProgressView_progressDirection, DIRECTION_LEFT)
        typedArray.recycle()
    }

    /**
     * Does not call the superclass, so the colour feeds only the track paint and the view's own
     * background stays unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * Swaps left and right in a right-to-left context; an unknown direction value is treated as
     * left.
     */
    private val correctedProgressDirection: Int
        get() {
            return when (progressDirection) {
                DIRECTION_LEFT -> if (context.isRtl) DIRECTION_RIGHT else DIRECTION_LEFT
                DIRECTION_RIGHT -> if (context.isRtl) DIRECTION_LEFT else DIRECTION_RIGHT
                else -> if (context.isRtl) DIRECTION_RIGHT else DIRECTION_LEFT
            }
        }

    /**
     * A radius of half the content height makes both ends of each rect fully round.
     */
    private val roundedCorners: Float
        get() = (effectiveHeight / 2).toFloat()

    private val effectiveEnd: Int
        get() = width - paddingEnd

    private val effectiveBottom: Int
        get() = height - paddingBottom

    private val effectiveWidth: Int
        get() = width - paddingStart - paddingEnd

    private val effectiveHeight: Int
        get() = height - paddingTop - paddingBottom

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            paddingStart.toFloat(), paddingTop.toFloat(),
            effectiveEnd.toFloat(), effectiveBottom.toFloat(),
            roundedCorners, roundedCorners,
            backgroundPaint
        )

        // Without this return, the minimum width below would still draw a circle-sized fill at
        // zero progress.
        if (progress == 0f) {
            return
        }

        // Values outside 0..1 are clamped, so a negative progress still draws the minimum fill.
        val correctedProgress = progress.coerceIn(0f, 1f)

        // The fill is never narrower than the height, so it keeps a round cap. With a 200 px
        // content width and a 15 px height, progress 0.05 gives 10 px, which is raised to 15,
        // while 0.5 gives 100 px.
        val progressWidth = max(correctedProgress * effectiveWidth, effectiveHeight.toFloat())

        // In this branch the fill is anchored at the end edge and grows toward the start.
        if (correctedProgressDirection == DIRECTION_RIGHT) {
            canvas.drawRoundRect(
                effectiveEnd - progressWidth, paddingTop.toFloat(),
                effectiveEnd.toFloat(), effectiveBottom.toFloat(),
                roundedCorners, roundedCorners,
                progressPaint
            )
        } else {
            canvas.drawRoundRect(
                paddingStart.toFloat(), paddingTop.toFloat(),
                paddingStart + progressWidth, effectiveBottom.toFloat(),
                roundedCorners, roundedCorners,
                progressPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ourHeightMeasureSpec: Int
        // A wrap-content or at-most height becomes exactly MIN_HEIGHT_DP converted to pixels; only
        // an exact height from the parent is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            ourHeightMeasureSpec = MeasureSpec.makeMeasureSpec(this.dip(MIN_HEIGHT_DP), MeasureSpec.EXACTLY)
        } else {
            ourHeightMeasureSpec = heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, ourHeightMeasureSpec)
    }

    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_RIGHT = 1
        private const val MIN_HEIGHT_DP = 15
    }
}
