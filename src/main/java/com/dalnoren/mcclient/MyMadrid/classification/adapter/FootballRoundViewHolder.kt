/*
 * Binds one leg row of a knockout round: the match date as day-month, both scores and both crests.
 * A score shows only once the match date has passed and the score exists; otherwise it shows "-".
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FootballRoundViewHolder(itemView: View) : RoundViewHolder(itemView) {

    /**
     * One formatter per holder, reused across binds.
     */
    private val dateFormat = SimpleDateFormat("dd-MM", Locale.US)

    override fun bind(item: RoundLeg) {
        val now = Calendar.getInstance().time

        date.text = item.date?.let {
            dateFormat.format(it)
        }

        homeGoals.text = if (item.date != null && now.after(item.date)){
            item.homeGoals?.toString() ?: "-" }
        else {
            "-"
        }
        awayGoals.text = if (item.date != null && now.after(item.date))
            item.awayGoals?.toString() ?: "-"
        else "-"

        homeIcon.loadImage(item.homeTeam.crestUrl)
        awayIcon.loadImage(item.awayTeam.crestUrl)
    }
}
