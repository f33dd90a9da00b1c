/*
 * Fills the column labels above a group table, whose layout football and basket share. For
 * football clients the points column gets its label. For other clients it is hidden, the last two
 * columns get fixed widths, and three columns are relabelled to match what GroupStandingViewHolder
 * writes in basket rows.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.classification.model.Group
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isFootball
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isWomenFootball

class GroupHeaderViewHolder(itemView: View) : ClassificationViewHolder<Group>(itemView) {

    private val tvPoints: TextView = itemView.findViewById(R.id.classification_lbl_points)
    private val tvPlayed: TextView = itemView.findViewById(R.id.classification_lbl_games_played)
    private val tvWins: TextView = itemView.findViewById(R.id.classification_lbl_wins)
    private val tvDraws: TextView = itemView.findViewById(R.id.classification_lbl_draws)
    private val tvLoses: TextView = itemView.findViewById(R.id.classification_lbl_loses)
    private val tvGoalDiff: TextView = itemView.findViewById(R.id.classification_lbl_goal_diff)

    override fun bind(item: Group) {

        // Football and basket share the same layout for classification.
        // The points column is only shown for football and women football.
        val footballClient: Boolean = context.isFootball || context.isWomenFootball

        // Used as a flag: 1 for football or women football, 0 for any other client.
        val points: Int = if (footballClient) 1 else 0

        if (points == 0) {
            // not football
            tvPoints.invisible()

            // The width is 35dp on tablets and 30dp otherwise, the same widths
            // GroupStandingViewHolder sets on basket rows, so header and values line up.
            tvLoses.layoutParams.width =
                    (if (context.isTablet){
                        (context.dip(35))
                    }else {
                        (context.dip(30))
                    })

            tvGoalDiff.layoutParams.width =
                    (if (context.isTablet){
                        (context.dip(35))
                    }else {
                        (context.dip(30))
                    })
        } else {
            // football and womenFootball
            tvPoints.text = context.getString(R.string.PT)
        }

        tvPlayed.text = context.getString(R.string.P)
        tvWins.text = context.getString(R.string.W)
        // Without points, the draws column shows R.string.L, the loses column R.string.PP and the
        // goal difference column R.string.PC. These match the lost, points and against sums in
        // basket rows.
        tvDraws.text = context.getString(if (points != 0) R.string.D else R.string.L)
        tvLoses.text = context.getString(if (points == 0) R.string.PP else R.string.L)
        tvGoalDiff.text = context.getString(if (points != 0) R.string.GD else R.string.PC)

    }
}
