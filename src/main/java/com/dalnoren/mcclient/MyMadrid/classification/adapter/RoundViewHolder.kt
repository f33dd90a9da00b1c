/*
 * Caches the separator, date, team badges and goals views of a single round leg row for subclasses
 * that bind RoundLeg items.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg

/**
 * Every id here must exist in the inflated layout, since the non-null properties are assigned from
 * findViewById while the holder is being constructed.
 */
abstract class RoundViewHolder(itemView: View) : ClassificationViewHolder<RoundLeg>(itemView) {

    protected val separator : View = itemView.findViewById(R.id.list_separator)
    protected val date: TextView = itemView.findViewById(R.id.classification_roundleg_date)
    protected val homeIcon: ImageView = itemView.findViewById(R.id.classification_roundleg_icon_home)
    protected val awayIcon: ImageView = itemView.findViewById(R.id.classification_roundleg_icon_away)
    protected val homeGoals: TextView = itemView.findViewById(R.id.classification_roundleg_goals_home)
    protected val awayGoals: TextView = itemView.findViewById(R.id.classification_roundleg_goals_away)

}
