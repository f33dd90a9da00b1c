/*
 * Binds one leg row: the date as day-month, both team crests and the two scores. Goals appear only
 * after the leg's date has passed. Before that, or with no date or no goal value, each score reads
 * "-".
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.view.View

import com.dalnoren.mcclient.MyMadrid.classification.model.RoundLeg
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.loadImage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BasketRoundViewHolder(itemView: View) : RoundViewHolder(itemView) {

    private val dateFormat = SimpleDateFormat("dd-MM", Locale.US)

    override fun bind(item: RoundLeg) {
        val currentDate = Calendar.getInstance().time

        date.text = item.date?.let { dateFormat.format(it) }

        homeGoals.layoutParams.width = context.dip(35)
        awayGoals.layoutParams.width = context.dip(35)

        // Example: a leg dated tomorrow shows "-" even if goals 0-0 are stored. A past leg with
        // null homeGoals also shows "-".
        homeGoals.text = if (item.date?.let { currentDate.after(it) } == true) item.homeGoals?.toString() ?: "-" else "-"
        awayGoals.text = if (item.date?.let { currentDate.after(it) } == true) item.awayGoals?.toString() ?: "-"  else "-"

        homeIcon.loadImage(item.homeTeam.crestUrl)
        awayIcon.loadImage(item.awayTeam.crestUrl)

    }
}
