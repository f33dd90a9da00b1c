/*
 * Draws a pill-shaped bar that compares two values. A rounded rect in the away color fills the
 * padded area, and a GradientDrawable in the home color covers the left part in proportion to the
 * first value's share of the total. Each side's share is printed as a rounded percentage. New data
 * or a size change rebuilds the drawable's bounds and corner radii through measureDrawable; color
 * changes only repaint. When the parent imposes no exact height, the view uses a fixed 24 dp.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable

class StatsComparePercentView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
	context, attrs, defStyleAttr
) {
	
	companion object {
		private const val MIN_HEIGHT_DP = 24
		private const val TEXT_HORIZONTAL_OFFSET = 10
	}
	
	private val firstValueDrawable = GradientDrawable()
	private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	
	private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
		color = Color.WHITE
		textSize = dip(14).toFloat()
		textAlign = Paint.Align.LEFT
		setShadowLayer(dip(0.5f).toFloat(), dip(0.5f).toFloat(), dip(0.5f).toFloat(), Color.GRAY)
	}
	
	private val textHorizontalOffsetDip by lazy { dip(TEXT_HORIZONTAL_OFFSET) }
	
	/**
	 * New data recomputes the bar bounds before the repaint, so onDraw draws a width that matches
	 * the data.
	 */
	var statsCompareData by simpleObservable(StatsCompareData.EMPTY) {
		measureDrawable()
		invalidate()
	}
	
	// The drawable covers the left side sized by the first value, so it takes the home color
	var homeColor by simpleObservable(0) {
		firstValueDrawable.setColor(ColorStateList.valueOf(it))
		
		invalidate()
	}
	
	/**
	 * Mirrors homeColor: the away color fills the background.
	 */
	var awayColor by simpleObservable(0) {
		backgroundPaint.color = it
		
		invalidate()
	}
	
	private val firstValueTextBounds = Rect()
	
	private val secondValueTextBounds = Rect()
	
	private inline val effectiveEnd: Int
		get() = width - paddingEnd
	
	private inline val effectiveBottom: Int
		get() = height - paddingBottom
	
	private inline val effectiveWidth: Int
		get() = width - paddingStart - paddingEnd
	
	private inline val effectiveHeight: Int
		get() = height - paddingTop - paddingBottom
	
	/**
	 * Half the padded height makes the ends fully round; integer division drops the remainder,
	 * e.g. 25 px gives 12.
	 */
	private inline val cornerRadius: Float
		get() = (effectiveHeight / 2).toFloat()
	
	init {
		homeColor = Color.RED
		awayColor = Color.GREEN
		
		if (isInEditMode) {
			statsCompareData = StatsCompareData(50.0f, 100.0f)
		}
	}
	
	/**
	 * Bounds and radii depend on width and height, so they are rebuilt whenever the size changes.
	 */
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		measureDrawable()
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Any height mode other than EXACTLY, including AT_MOST and UNSPECIFIED, is replaced by an
		// exact 24 dp.
		val height = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			MeasureSpec.makeMeasureSpec(dip(MIN_HEIGHT_DP), MeasureSpec.EXACTLY)
		} else {
			heightMeasureSpec
		}
		
		super.onMeasure(widthMeasureSpec, height)
	}
	
	override fun onDraw(canvas: Canvas) {
		canvas.drawRoundRect(
			paddingStart.toFloat(),
			paddingTop.toFloat(),
			effectiveEnd.toFloat(),
			effectiveBottom.toFloat(),
			cornerRadius,
			cornerRadius,
			backgroundPaint
		)
		
		firstValueDrawable.draw(canvas)
		
		// Both shares are taken of totalValue, e.g. 30 of 100 gives 30.0, which is formatted below
		// as "30 %".
		val firstValuePercent = statsCompareData.firstValue.safeDiv(statsCompareData.totalValue) * 100.0f
		val secondValuePercent = statsCompareData.secondValue.safeDiv(statsCompareData.totalValue) * 100.0f
		
		val firstValueText = "%.0f %%".format(firstValuePercent)
		val secondValueText = "%.0f %%".format(secondValuePercent)
		
		textPaint.getTextBounds(firstValueText, 0, firstValueText.length, firstValueTextBounds)
		textPaint.getTextBounds(secondValueText, 0, secondValueText.length, secondValueTextBounds)
		
		// Both labels share one baseline built from the first label's bounds height, e.g. bottom
		// 72 px and text height 30 px give a baseline at 51.
		canvas.drawText(
			firstValueText,
			paddingStart + textHorizontalOffsetDip.toFloat(),
			((effectiveBottom + firstValueTextBounds.height()) / 2).toFloat(),
			textPaint
		)
		
		// Subtracting the text width right-aligns this label even though textPaint stays LEFT
		// aligned.
		canvas.drawText(
			secondValueText,
			(effectiveEnd - secondValueTextBounds.width() - textHorizontalOffsetDip).toFloat(),
			((effectiveBottom + firstValueTextBounds.height()) / 2).toFloat(),
			textPaint
		)
	}
	
	/**
	 * Bar width is effectiveWidth times the first value's fraction of the total, e.g. 300 px at 30
	 * of 100 gives a bar 90 px wide, starting at the start padding.
	 */
	private fun measureDrawable() {
		val percent = statsCompareData.firstValue.safeDiv(statsCompareData.totalValue)
		
		// GradientDrawable reads x/y radius pairs for top-left, top-right, bottom-right and
		// bottom-left, so only the left corners are rounded and the bar's right edge is square.
		val floatArray = floatArrayOf(
			cornerRadius,
			cornerRadius,
			0.0f,
			0.0f,
			0.0f,
			0.0f,
			cornerRadius,
			cornerRadius
		)
		firstValueDrawable.setCornerRadii(floatArray)
		
		firstValueDrawable.bounds = Rect(
			paddingStart,
			paddingTop,
			paddingStart + (effectiveWidth * percent).toInt(),
			effectiveBottom
		)
	}
}
