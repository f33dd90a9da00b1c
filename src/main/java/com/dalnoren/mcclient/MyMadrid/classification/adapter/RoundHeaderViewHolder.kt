/*
 * Looks up the team names, total goals and penalties views of a round header row once, when the
 * holder is built, so subclasses can fill them from a RoundHeader.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundHeader

/**
 * findViewById runs in the constructor into non-null properties, so a layout lacking any of these
 * ids fails as soon as the holder is created.
 */
abstract class RoundHeaderViewHolder(itemView: View) : ClassificationViewHolder<RoundHeader>(itemView) {

    protected val tvHomeTeam: TextView = itemView.findViewById(R.id.classification_name_home)
    protected val tvAwayTeam: TextView = itemView.findViewById(R.id.classification_name_away)
    protected val tvHomeTotalGoals: TextView = itemView.findViewById(R.id.classification_goals_total_home)
    protected val tvAwayTotalGoals: TextView = itemView.findViewById(R.id.classification_goals_total_away)
    protected val tvHomePenalties: TextView = itemView.findViewById(R.id.classification_penalties_home)
    protected val tvAwayPenalties: TextView = itemView.findViewById(R.id.classification_penalties_away)

}
