/*
 * Shows a goals heading above a vertical list of score entries. The list is rendered by a
 * ScoreSummaryAdapter built from the context's teamId. Callers pass each new list to onScore,
 * which forwards it to that adapter.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.summary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.ScoreEntry
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.teamId

class MatchAreaFootballScoreSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvScoreLabel: TextView by findView(R.id.tvScoreLabel)
    private val recyclerViewScore: RecyclerView by findView(R.id.recyclerViewScore)

    /**
     * Created as a property initializer, which runs before init, so it already exists when init
     * attaches it to the RecyclerView.
     */
    private val scoreSummaryAdapter = ScoreSummaryAdapter(context.teamId)

    init {
        // The children added by the inflate below stack vertically.
        orientation = VERTICAL

        inflate(context, R.layout.view_match_area_summary_football_score, this)

        tvScoreLabel.text = context.getString(R.string.Goals)
        recyclerViewScore.apply {
            setLayoutManager(LinearLayoutManager(context))
            adapter = scoreSummaryAdapter
        }
    }

    fun onScore(newData: List<ScoreEntry>) {
        scoreSummaryAdapter.onData(newData)
    }

}
