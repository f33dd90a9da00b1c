/*
 * Shows one statistic for two sides as whole-number values plus one bar per side, scaled to that
 * side's share of the combined total. The layout is inflated into this vertical LinearLayout at
 * construction. The child views are reached through findView delegates. Each settable property
 * hands its new value to a simpleObservable block that writes it into those children.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.WithLabel

class StatsCompareAbsoluteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), WithLabel {

    private val tvHomeValue: TextView by findView(R.id.tvHomeValue)
    private val progressViewHome: ProgressView by findView(R.id.progressViewHome)
    private val tvStatLabel: TextView by findView(R.id.tvStatLabel)
    private val tvAwayValue: TextView by findView(R.id.tvAwayValue)
    private val progressViewAway: ProgressView by findView(R.id.progressViewAway)

    override var label: String? by simpleObservable(initialValue = null) {
        tvStatLabel.text = it
    }

    var homeColor: Int by simpleObservable(initialValue = 0) {
        progressViewHome.progressColor = it
    }

    var awayColor: Int by simpleObservable(initialValue = 0) {
        progressViewAway.progressColor = it
    }

    var statsData: StatsCompareData by simpleObservable(StatsCompareData.EMPTY) {
        // toInt truncates, so 2.7 shows as "2"; the bars below still use the unrounded values.
        tvHomeValue.text = it.firstValue.toInt().toString()
        tvAwayValue.text = it.secondValue.toInt().toString()
        // With 3 and 1 the total is 4, so the home bar gets 0.75 and the away bar 0.25.
        progressViewHome.progress = it.firstValue.safeDiv(it.totalValue)
        progressViewAway.progress = it.secondValue.safeDiv(it.totalValue)
    }

    init {
        orientation = LinearLayout.VERTICAL
        View.inflate(context, R.layout.view_stats_compare, this)
    }
}
