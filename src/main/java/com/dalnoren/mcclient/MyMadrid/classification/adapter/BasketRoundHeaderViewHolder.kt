/*
 * Fills a knockout round's header row from the round's legs. Team names come from the first leg.
 * Each score column shows one of two things: with a single leg, that leg's goals; with several
 * legs, the number of legs each team won, but only once the last leg's date has passed. The team
 * with more leg wins is set bold and the other normal, both in white.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.FontProvider
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundHeader
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip

import java.util.Calendar

class BasketRoundHeaderViewHolder(itemView: View) : RoundHeaderViewHolder(itemView) {

    override fun bind(item: RoundHeader) {
        val round = item.round

        val currentDate = Calendar.getInstance().time

        // Both sides come from the first leg. With no legs they are null, so the names are set
        // from null and the round's home team matches no leg.
        val roundHomeTeam = round.legs.firstOrNull()?.homeTeam
        val roundAwayTeam = round.legs.firstOrNull()?.awayTeam

        tvHomeTotalGoals.layoutParams.width = context.dip(40)
        tvAwayTotalGoals.layoutParams.width = context.dip(40)

        tvHomeTeam.setText(roundHomeTeam?.name)
        tvAwayTeam.setText(roundAwayTeam?.name)

        // Number of legs won by each team
        val homeTeamWins = round.legs.filter { leg -> if (roundHomeTeam?.teamId == leg.homeTeam.teamId) (leg.homeGoals?:0) > (leg.awayGoals?:0) else (leg.awayGoals?:0) > (leg.homeGoals?:0)}.size
        val awayTeamWins = round.legs.filter { leg -> if (roundAwayTeam?.teamId == leg.homeTeam.teamId) (leg.homeGoals?:0) > (leg.awayGoals?:0) else (leg.awayGoals?:0) > (leg.homeGoals?:0)}.size

        tvHomeTotalGoals.text = when {
            // With several legs, the win count appears only when now is after the last leg's date.
            // Otherwise it shows "-". If the last leg has no date, or there are no legs, the text
            // becomes null.
            round.legs.size == 1 -> round.legs.first().homeGoals?.toString() ?: "-"
            else -> round.legs.lastOrNull()?.date?.let { if (currentDate.after(it)) homeTeamWins.toString() else "-" }
        }
        tvAwayTotalGoals.text = when {
            round.legs.size == 1 -> round.legs.first().awayGoals?.toString() ?: "-"
            else -> round.legs.lastOrNull()?.date?.let { if (currentDate.after(it)) awayTeamWins.toString() else "-" }
        }
        tvHomePenalties.text = null
        tvAwayPenalties.text = null

        // Equal win counts, such as 0-0 before any leg is played, take the else branch, so the
        // away name is shown bold.
        if(homeTeamWins > awayTeamWins) {
            setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
        } else {
            setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
        }
    }

    /**
     * The typeface and colour of both views are set on every bind, so a recycled holder keeps no
     * style from its earlier round.
     */
    private fun setHeaderWinnerFormat(winner: TextView, loser: TextView){
        winner.typeface = FontProvider.fontForStyle(context, Typeface.BOLD)
        winner.setTextColor(context.color(R.color.white))

        loser.typeface = FontProvider.fontForStyle(context, Typeface.NORMAL)
        loser.setTextColor(context.color(R.color.white))
    }
}
