/*
 * Shows one statistic as a labelled pair of percentages with progress bars. During init it
 * inflates view_stats_compare into this vertical LinearLayout, and it forwards the label, colors
 * and data to the child views found by id. Home and away are each divided by their own total, so
 * the two percentages are independent and need not add up to 100.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.WithLabel

class StatsPercentView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
	context, attrs, defStyleAttr
), WithLabel {
	
	private val tvHomeValue by findView<TextView>(R.id.tvHomeValue)
	
	private val progressViewHome by findView<ProgressView>(R.id.progressViewHome)
	
	private val tvStatLabel by findView<TextView>(R.id.tvStatLabel)
	
	private val tvAwayValue by findView<TextView>(R.id.tvAwayValue)
	
	private val progressViewAway by findView<ProgressView>(R.id.progressViewAway)
	
	override var label by simpleObservable<String?>(null) { tvStatLabel.text = it }
	
	var homeColor by simpleObservable(0) { progressViewHome.progressColor = it }
	
	var awayColor by simpleObservable(0) { progressViewAway.progressColor = it }
	
	/**
	 * E.g. 3 of 4 gives 0.75, so the text reads "75%" and the progress view gets the fraction
	 * 0.75, not 75.
	 */
	var statsData by simpleObservable(StatsData.EMPTY) {
		val homePercent = it.firstValue.safeDiv(it.firstTotal)
		tvHomeValue.text = "%.0f%%".format(homePercent * 100)
		progressViewHome.progress = homePercent
		
		val awayPercent = it.secondValue.safeDiv(it.secondTotal)
		tvAwayValue.text = "%.0f%%".format(awayPercent * 100)
		progressViewAway.progress = awayPercent
	}
	
	init {
		orientation = VERTICAL
		inflate(context, R.layout.view_stats_compare, this)
	}
}
