/*
 * Binds one team row of a group table: name, position, badge and the numeric columns. Basket rows
 * sum home and away counts and reuse the football columns for other figures. Football rows read
 * the totals directly and derive the goal difference. Each bind resets what an earlier bind may
 * have changed on the reused view, such as the points column's visibility and the badge, and the
 * row background alternates by position.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.classification.model.GroupStanding
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.invisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isTablet
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible

class GroupStandingViewHolder(itemView: View) : ClassificationViewHolder<GroupStanding>(itemView) {

    private val tvTeam: TextView = itemView.findViewById(R.id.classification_name)
    private val tvPoints: TextView = itemView.findViewById(R.id.classification_points)
    private val tvPlayed: TextView = itemView.findViewById(R.id.classification_games_played)
    private val tvWins: TextView = itemView.findViewById(R.id.classification_wins)
    private val tvDraws: TextView = itemView.findViewById(R.id.classification_draws)
    private val tvLoses: TextView = itemView.findViewById(R.id.classification_loses)
    private val tvGoalDiff: TextView = itemView.findViewById(R.id.classification_goal_diff)
    private val tvPosition: TextView = itemView.findViewById(R.id.classification_position)
    private val imgIcon: ImageView = itemView.findViewById(R.id.classification_icon)

    override fun bind(item: GroupStanding) {

        val standing = item.standing

        tvTeam.text = standing.teamName

        if (context.isBasket) {

            tvPoints.invisible()
            // Each basket figure adds the home and away values, with null as 0; for example, 10
            // home and 9 away games played gives "19".
            tvPlayed.text = (((standing.homePlayed ?: 0) + (standing.awayPlayed ?: 0)).toString())
            tvWins.text = (((standing.homeWon ?: 0) + (standing.awayWon ?: 0)).toString())
            // Columns are reused here: draws shows losses, loses shows points, and goal difference
            // shows points against. This matches the labels GroupHeaderViewHolder sets for
            // non-football clients.
            tvDraws.text = (((standing.homeLost ?: 0) + (standing.awayLost ?: 0)).toString())
            tvLoses.text = (((standing.homePoints ?: 0) + (standing.awayPoints ?: 0)).toString())
            tvGoalDiff.text = (((standing.awayAgainst ?: 0) + (standing.homeAgainst ?: 0)).toString())
            tvPosition.text = standing.position.toString()
            tvLoses.layoutParams.width = (if (context.isTablet){
                (context.dip(35))
            }else{
                context.dip(30)
            })
            tvGoalDiff.layoutParams.width = (if (context.isTablet){
                (context.dip(35))
            }else{
                context.dip(30)
            })
        } else {

            tvPoints.visible()
            tvPoints.text = standing.points.toString()
            tvPlayed.text = standing.played.toString()
            tvWins.text = standing.won.toString()
            tvDraws.text = standing.drawn.toString()
            tvLoses.text = standing.lost.toString()
            // Example: 30 for and 12 against shows "18". A null side counts as 0, and the value
            // can be negative.
            tvGoalDiff.text = ((standing.`for` ?: 0) - (standing.against ?: 0)).toString()
            tvPosition.text = standing.position.toString()
        }

        // Clears the previous row's badge so it is not shown while the new image is set.
        imgIcon.setImageBitmap(null)
        imgIcon.loadImage(standing.teamBadgeUrl)
        // Odd positions take classificationItemOdd and even ones classificationItemEven; position
        // 3 gives 3 % 2 == 1, so it is odd.
        itemView.setBackgroundResource(
            if (standing.position.toInt() % 2 == 1) {
                R.color.classificationItemOdd
            } else {
                R.color.classificationItemEven
            }
        )
    }
}
