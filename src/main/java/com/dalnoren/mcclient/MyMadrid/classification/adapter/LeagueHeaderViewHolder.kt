/*
 * Binds the column labels of a league table header by sport. Football and women's football clients
 * get points, played, wins, draws, losses and goal difference. Every other client hides the points
 * label and relabels the last three columns so they line up with the values in
 * LeagueStandingViewHolder's basket rows.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball

class LeagueHeaderViewHolder(itemView: View) : ClassificationViewHolder<Any>(itemView) {

    private val points: TextView = itemView.findViewById(R.id.classification_lbl_points)
    private val played: TextView = itemView.findViewById(R.id.classification_lbl_games_played)
    private val wins: TextView = itemView.findViewById(R.id.classification_lbl_wins)
    private val draws: TextView = itemView.findViewById(R.id.classification_lbl_draws)
    private val loses: TextView = itemView.findViewById(R.id.classification_lbl_loses)
    private val goalDiff: TextView = itemView.findViewById(R.id.classification_lbl_goal_diff)

    override fun bind(item: Any) {
        // Both football kinds share one layout, and any client that is neither takes the other
        // branch.
        val footballClient = context.isFootball || context.isWomenFootball
        if (footballClient) {
            points.text = context.getString(R.string.PT)
        } else {
            // As in LeagueStandingViewHolder's basket rows: the points column keeps its space but
            // is hidden, and loses and goal-diff widen to 35dp on tablets, 30dp otherwise.
            points.invisible()
            // The widths change the existing layoutParams in place, and the football branch never
            // sets them back, so the wider columns stay for this view.
            loses.layoutParams.width = context.dip(if (context.isTablet) 35 else 30)
            goalDiff.layoutParams.width = context.dip(if (context.isTablet) 35 else 30)
        }
        // Played and wins read the same in both sports; only the last three labels switch.
        played.text  = context.getString(R.string.P)
        wins.text = context.getString(R.string.W)
        // Basket rows put lost, points and points against in these three columns.
        draws.text = context.getString(if (footballClient) R.string.D else R.string.L)
        loses.text = context.getString(if (footballClient) R.string.L else R.string.PP)
        goalDiff.text = context.getString(if (footballClient) R.string.GD else R.string.PC)
    }
}
