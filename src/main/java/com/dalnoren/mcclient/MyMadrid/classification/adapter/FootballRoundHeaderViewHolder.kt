/*
 * Binds the header row of a knockout round: both team names, the aggregate score over the round's
 * legs, any penalty counts, and which team went through. Team sides come from the first leg. Each
 * leg's goals are credited to whichever side each team played in that leg, so a second leg with
 * home and away swapped still adds up. Scores appear only once the last leg's date has passed, and
 * setHeaderWinnerFormat uses bold and normal fonts to mark the result.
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
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isBasket
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import java.util.Calendar

class FootballRoundHeaderViewHolder(itemView: View) : RoundHeaderViewHolder(itemView) {
    override fun bind(item: RoundHeader) {
        val round = item.round

        val now = Calendar.getInstance().time

        // With one leg, first() and last() return the same leg, so the legTwo checks below then
        // look at that single match.
        val legOne = round.legs.first()
        val legTwo = round.legs.last()
        val hasSingleLeg = round.legs.size == 1

        val homeTeam = legOne.homeTeam
        val guestTeam = legOne.awayTeam

        tvHomeTeam.text = homeTeam.name
        tvAwayTeam.text = guestTeam.name

        // Here we adapt the columns width depending on football/basket
        tvHomeTotalGoals.layoutParams.width =
            (if (context.isBasket){
                context.dip(30)
            } else {
                context.dip(25)
            })
        tvAwayTotalGoals.layoutParams.width =
            (if (context.isBasket) context.dip(30) else {
                context.dip(25)
            })

        // Example: the home side wins leg one 2-1, and leg two, with sides swapped, ends 1-1. That
        // gives home 2 + 1 = 3 and away 1 + 1 = 2. Missing goals count as 0.
        val homeTotalGoals = round.legs
            .map { if (it.homeTeam.teamId == homeTeam.teamId) it.homeGoals ?: 0 else it.awayGoals ?: 0 }
            .sum()

        val awayTotalGoals = round.legs
            .map { if (it.homeTeam.teamId == guestTeam.teamId) it.homeGoals ?: 0 else it.awayGoals ?: 0 }
            .sum()

        // Totals wait for the last leg: before its date they show "-", and with no date they are
        // cleared.
        tvHomeTotalGoals.text = if (legTwo.date != null) {
                if (now.after(legTwo.date)) homeTotalGoals.toString() else "-"
            } else {
                null
            }

        tvAwayTotalGoals.text = if (legTwo.date != null) {
                if (now.after(legTwo.date)) awayTotalGoals.toString() else "-"
            } else {
                null
            }

        // The penalty labels are cleared first because the holder is reused for other rows; only
        // the tied cases below set them again.
        tvHomePenalties.text = null
        tvAwayPenalties.text = null

        // This branch covers two-legged rounds and single legs that have no date or are not yet
        // played; the else branch handles only a single leg that has been played.
        if (!hasSingleLeg || legOne.date == null || !now.after(legOne.date)) {

            // Until the last leg is played, both names stay in the normal font.
            if (legTwo.date == null || !now.after(legTwo.date)) {
                FontProvider.fontForStyle(context, Typeface.NORMAL).apply {
                    tvHomeTeam.typeface = this
                    tvHomeTeam.setTextColor(context.color(R.color.white))

                    tvAwayTeam.typeface = this
                    tvAwayTeam.setTextColor(context.color(R.color.white))
                }
            } else {

                when {
                    homeTotalGoals > awayTotalGoals -> {
                        setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
                    }
                    awayTotalGoals > homeTotalGoals -> {
                        setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
                    }
                     else -> {
                        // The aggregate is level here. Equal away goals across the two legs go to
                        // penalties, read from the second leg. In that leg the first leg's home
                        // side plays away, which is why its away penalties go in the home label.
                        if (legOne.awayGoals == legTwo.awayGoals) {
                            tvHomePenalties.text = "(" + (legTwo.awayPenaltyGoals ?: 0) + ")"
                            tvAwayPenalties.text = "(" + (legTwo.homePenaltyGoals ?: 0) + ")"

                            when {
                                (legTwo.homePenaltyGoals ?: 0) > (legTwo.awayPenaltyGoals ?: 0) -> {
                                    setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
                                }
                                else -> {
                                    setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
                                }
                            }
                        } else {

                            when {
                                (legOne.awayGoals ?: 0) > (legTwo.awayGoals ?: 0) -> {
                                    setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
                                }

                                else -> {
                                    setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // A played single leg that ends level is settled by that leg's own penalty counts;
            // equal counts fall to else and bold the away team.
            if (homeTotalGoals == awayTotalGoals) {
                tvHomePenalties.visible()
                tvAwayPenalties.visible()

                val homePenalties = legOne.homePenaltyGoals ?: 0
                val awayPenalties = legOne.awayPenaltyGoals ?: 0

                tvHomePenalties.text = "($homePenalties)"
                tvAwayPenalties.text = "($awayPenalties)"

                if (homePenalties > awayPenalties) {
                    setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
                } else {
                    setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
                }

            } else if (homeTotalGoals > awayTotalGoals) {
                setHeaderWinnerFormat(tvHomeTeam, tvAwayTeam)
            } else {
                setHeaderWinnerFormat(tvAwayTeam, tvHomeTeam)
            }


        }
    }

    /**
     * Both labels stay white and only the typeface marks the winner, so both are set each time to
     * undo a previous bind.
     */
    private fun setHeaderWinnerFormat(winnerText: TextView, loserText: TextView) {
        FontProvider.fontForStyle(context, Typeface.BOLD).apply {
            winnerText.typeface = this
            winnerText.setTextColor(context.color(R.color.white))
        }
        FontProvider.fontForStyle(context, Typeface.NORMAL).apply {
            loserText.typeface = this
            loserText.setTextColor(context.color(R.color.white))
        }
    }
}
