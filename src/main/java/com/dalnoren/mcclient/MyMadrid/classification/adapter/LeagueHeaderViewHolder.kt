package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball

/**
 * Binds the column captions for a league table.
 */
class LeagueHeaderViewHolder(itemView: View) : ClassificationViewHolder<Any>(itemView) {

    private val points: TextView = itemView.findViewById(R.id.classification_lbl_points)
    private val played: TextView = itemView.findViewById(R.id.classification_lbl_games_played)
    private val wins: TextView = itemView.findViewById(R.id.classification_lbl_wins)
    private val draws: TextView = itemView.findViewById(R.id.classification_lbl_draws)
    private val loses: TextView = itemView.findViewById(R.id.classification_lbl_loses)
    private val goalDiff: TextView = itemView.findViewById(R.id.classification_lbl_goal_diff)

    /**
     * The item is ignored: every caption comes from string resources, so all header rows read the
     * same.
     */
    override fun bind(item: Any) {
        if (context.isFootball || context.isWomenFootball) {
            points.text = context.getString(R.string.PT)
        } else {
            points.text = context.getString(R.string.PT)
        }
        played.text  = context.getString(R.string.P)
        wins.text = context.getString(R.string.W)
        draws.text = context.getString(R.string.D)
        loses.text = context.getString(R.string.L)
        goalDiff.text = context.getString(R.string.GD)
    }
}
