/*
 * Shows a line-up heading above a vertical list in which each row puts a home entry beside an away
 * entry. The list has no adapter until setRmTeamId creates one for the given team id, and onLineUp
 * hands its rows to that adapter. Line-ups sent before setRmTeamId are dropped, not kept for
 * later.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUp
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballLineUpBenchData
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.zipLongest

class MatchAreaFootballSummaryLineUpCompatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setRmTeamId runs, so the safe call in onLineUp does nothing before then.
     */
    private var footballLineUpAdapterCompat: FootballLineUpAdapterCompat? = null

    private val tvLineUpTitle: TextView by findView(R.id.tvLineUpTitle)
    private val recyclerViewLineUp: RecyclerView by findView(R.id.recyclerViewLineUp)

    init {
        // The layout must be inflated first so that the views looked up by id below exist when
        // they are first read.
        inflate(context, R.layout.view_match_area_summary_line_up_compat_football, this)

        tvLineUpTitle.text = context.getString(R.string.LineUp)
        recyclerViewLineUp.layoutManager = LinearLayoutManager(context)
    }

    fun setRmTeamId(teamId: String) {
        // A new adapter is built on each call, so changing the team id drops the rows shown so far
        // until the next onLineUp.
        val adapter = FootballLineUpAdapterCompat(teamId)
        footballLineUpAdapterCompat = adapter
        recyclerViewLineUp.adapter = adapter
    }

    fun onLineUp(lineUp: FootballLineUp) {
        // Pairs entries by position, so home index 0 goes with away index 0, home index 1 with
        // away index 1, and so on.
        val lineUpBenck = (lineUp.homeLineUp zipLongest lineUp.awayLineUp).map {
            FootballLineUpBenchData(
                it.first,
                it.second
            )
        }
        footballLineUpAdapterCompat?.onData(lineUpBenck)
    }
}
