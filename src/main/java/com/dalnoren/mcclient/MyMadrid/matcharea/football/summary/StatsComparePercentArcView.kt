/*
 * Shows one statistic as each side's percentage of the combined total, alongside an arc view fed
 * the same data. The layout is inflated into this ConstraintLayout at construction. Each settable
 * property passes its new value through a simpleObservable block into the title, the two texts or
 * the arc view.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.safeDiv
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.simpleObservable
import com.dalnoren.mcclient.MyMadrid.views.WithLabel

class StatsComparePercentArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), WithLabel {

    private val tvTitle: TextView by findView(R.id.tvTitle)
    private val tvHomeValue: TextView by findView(R.id.tvHomeValue)
    private val tvAwayValue: TextView by findView(R.id.tvAwayValue)
    private val progressView: ProgressArcView by findView(R.id.progressView)

    override var label by simpleObservable<String?>(null) {
        tvTitle.setText(it)
    }

    var homeColor by simpleObservable(initialValue = 0) {
        progressView.homeColor = it
    }

    var awayColor by simpleObservable(initialValue = 0) {
        progressView.awayColor = it
    }

    var statsData by simpleObservable(initialValue = StatsCompareData.EMPTY) {
        val first = it.firstValue.safeDiv(it.totalValue)
        // %.0f rounds to a whole percent and %% prints a literal percent sign. For example, 2
        // against 1 gives 0.667 and 0.333, shown as "67%" and "33%".
        tvHomeValue.text = String.format("%.0f%%", (first * 100))

        val second = it.secondValue.safeDiv(it.totalValue)
        tvAwayValue.text = String.format("%.0f%%", (second * 100))

        // The arc view receives the raw values, not these ratios.
        progressView.statsCompareData = it
    }

    init {
        inflate(context, R.layout.view_stats_compare_arc, this)
    }
}
