/*
 * Fills one league table row from a Standing, with team name, position, badge and an alternating
 * background. Basket clients see totals summed from the home and away fields, and the points
 * column is hidden. Other clients see the aggregate points, played, won, drawn and lost fields
 * plus a computed goal difference.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.microsoft.mdp.sdk.model.calendar.Standing

class LeagueStandingViewHolder(itemView: View) : ClassificationViewHolder<Standing>(itemView) {

    private val tvTeam: TextView = itemView.findViewById(R.id.classification_name)
    private val tvPoints: TextView = itemView.findViewById(R.id.classification_points)
    private val tvPlayed: TextView = itemView.findViewById(R.id.classification_games_played)
    private val tvWins: TextView = itemView.findViewById(R.id.classification_wins)
    private val tvDraws: TextView = itemView.findViewById(R.id.classification_draws)
    private val tvLoses: TextView = itemView.findViewById(R.id.classification_loses)
    private val tvGoalDiff: TextView = itemView.findViewById(R.id.classification_goal_diff)
    private val tvPosition: TextView = itemView.findViewById(R.id.classification_position)
    private val imgIcon: ImageView = itemView.findViewById(R.id.classification_icon)

    override fun bind(item: Standing) {
        tvTeam.text = item.teamName

        if (context.isBasket)
        {
            tvPoints.invisible()

            // Null home or away counts are treated as 0, so homeWon 10 and awayWon null show "10".
            tvPlayed.text = ((item.homePlayed ?: 0) + (item.awayPlayed ?: 0)).toString()
            tvWins.text = ((item.homeWon ?: 0) + (item.awayWon ?: 0)).toString()
            // In basket rows the draws column shows losses, the loses column shows points scored
            // and the goal-diff column shows points against, matching LeagueHeaderViewHolder's
            // labels.
            tvDraws.text = ((item.homeLost ?: 0) + (item.awayLost ?: 0)).toString()
            tvLoses.text = ((item.homePoints ?: 0) + (item.awayPoints ?: 0)).toString()
            tvGoalDiff.text = ((item.awayAgainst ?: 0) + (item.homeAgainst ?: 0)).toString()
            tvPosition.text = item.position.toString()

            // These are the same widths the header sets (35dp on tablets, 30dp otherwise), so
            // values stay aligned under their labels.
            tvLoses.layoutParams.width = context.dip(if (context.isTablet) 35 else 30)
            tvGoalDiff.layoutParams.width = context.dip(if (context.isTablet) 35 else 30)
        }else{
            // Points must be made visible again because a reused row may have been hidden by an
            // earlier basket bind.
            tvPoints.visible()

            tvPoints.text = item.points.toString()
            tvPlayed.text = item.played.toString()
            tvWins.text = item.won.toString()
            tvDraws.text = item.drawn.toString()
            tvLoses.text = item.lost.toString()
            // For 45 and against 20 gives "25"; a null side counts as 0.
            tvGoalDiff.text = ((item.`for`  ?: 0) - (item.against  ?: 0)).toString()
            tvPosition.text = item.position.toString()
        }


        // Clears any badge left from an earlier bind before loadImage sets the one for this team.
        imgIcon.setImageBitmap(null)
        imgIcon.loadImage(item.teamBadgeUrl)

        // Positions 1, 3, 5 take the odd colour and 2, 4 the even one, giving striped rows.
        itemView.setBackgroundResource(if (item.position % 2 == 1) R.color.classificationItemOdd else R.color.classificationItemEven)
    }
}
