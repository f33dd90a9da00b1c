/*
 * Draws a circular two-colour gauge: a full ring in the home colour, with an arc in the away
 * colour on top whose sweep is the away share of the total. Each public setter calls invalidate,
 * so changing the data, a colour or the axis redraws the ring. The stroke width setter also copies
 * the width into both paints. Measuring makes the view square from one axis, and drawing insets
 * the ring by half a stroke inside the padding.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.obtainAttributes
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv

class ProgressArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var statsCompareData by simpleObservable(StatsCompareData.EMPTY) {
        invalidate()
    }

    var homeColor by simpleObservable(0) {
        homePaint.color = it
        invalidate()
    }

    var awayColor by simpleObservable(0) {
        awayPaint.color = it
        invalidate()
    }
    
    /**
     * The annotation has only source retention, so any Int can still be assigned; any value other
     * than horizontal falls through to the height spec in onMeasure.
     */
    @DominantAxis
    var dominantAxis by simpleObservable(DOMINANT_AXIS_HORIZONTAL) {
        invalidate()
    }
    
    /**
     * The default is STROKE_WIDTH_DEFAULT in dp converted to pixels. The paints below read this
     * initial value, and the setter callback runs only from init, after both paints exist.
     */
    private var arcStrokeWidth: Float by simpleObservable(this.dip(STROKE_WIDTH_DEFAULT).toFloat()) {
        awayPaint.strokeWidth = it
        homePaint.strokeWidth = it
        invalidate()
    }

    private val awayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcStrokeWidth
    }
    private val homePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcStrokeWidth
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class DominantAxis

    /**
     * Gives the sweep in degrees from the away value's share of the total; if safeDiv returns
     * 0.25, the arc covers 90 degrees.
     */
    private val awayAngle: Float
        get() = statsCompareData.secondValue.safeDiv(statsCompareData.totalValue) * 360

    private val realLeft: Int
        get() = paddingLeft

    private val realRight: Int
        get() = width - paddingRight

    private val realTop: Int
        get() = paddingTop

    private val realBottom: Int
        get() = height - paddingBottom

    init {
        // Attributes are read by positions 0 and 1 of the styleable array, so reordering that
        // array changes which value lands where.
        this.obtainAttributes(attrs, R.styleable.ProgressArcView) {
            dominantAxis = getInteger(0, DOMINANT_AXIS_HORIZONTAL)
            arcStrokeWidth = getDimensionPixelSize(1, this@ProgressArcView.dip(STROKE_WIDTH_DEFAULT)).toFloat()
        }
        // The colours are set after the attributes and replace the initial 0 that both paints
        // start with.
        homeColor = context.color(R.color.footballMainColor)
        awayColor = context.color(R.color.matchAreaOpponentIndicatorColor)
        
        // Gives the layout preview sample data so the arc is visible.
        if (isInEditMode) {
            statsCompareData = StatsCompareData(50f, 100f)
        }
    }

    // Square view sized by the dominant axis
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view: Int
        view = if (dominantAxis == DOMINANT_AXIS_HORIZONTAL) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(view, view)
    }
    
    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the oval, so insetting by half its width keeps the ring inside
        // the padding. The full home ring is drawn first so the away arc paints over it.
        canvas.drawArc(
            realLeft + arcStrokeWidth / 2f,
            realTop + arcStrokeWidth / 2f,
            realRight - arcStrokeWidth / 2f,
            realBottom - arcStrokeWidth / 2f,
            0f, 360f, false,
            homePaint
        )
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise by awayAngle.
        canvas.drawArc(
            realLeft + arcStrokeWidth / 2f,
            realTop + arcStrokeWidth / 2f,
            realRight - arcStrokeWidth / 2f,
            realBottom - arcStrokeWidth / 2f,
            -90f, awayAngle, false,
            awayPaint
        )
    }
    
    companion object {
        private const val DOMINANT_AXIS_HORIZONTAL = 0
        private const val DOMINANT_AXIS_VERTICAL = 1
        private const val STROKE_WIDTH_DEFAULT = 20
    }
}
