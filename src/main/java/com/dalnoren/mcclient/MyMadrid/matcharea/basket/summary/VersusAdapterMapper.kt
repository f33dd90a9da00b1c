/*
 * Turns a BasketLiveMatch into the rows of the versus strip: one header row with both short team
 * names in bold, one row per quarter in ascending quarter order, and one total row with each
 * team's points. Missing teams, scores or quarter lists yield null text or no quarter rows rather
 * than failing.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary

import android.content.Context
import android.graphics.Typeface
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.matcharea.basket.summary.VersusAdapter.VersusPartial
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.basketlivematch.BasketLiveMatch

class VersusAdapterMapper(
        private val context: Context
) : Mapper<BasketLiveMatch, List<VersusPartial>> {

    override fun map(input: BasketLiveMatch): List<VersusPartial> {

        val homeTeamShortName = input.homeTeam?.shortTeamName
        val awayTeamShortName = input.awayTeam?.shortTeamName

        val headerVersus = listOf(
                VersusPartial(null, homeTeamShortName, awayTeamShortName, valuesTextColor = R.color.greyLight, valuesStyle = Typeface.BOLD)
        )

        // A null boxscorePerQuarter gives an empty list through orEmpty, leaving only the header
        // and total rows.
        val mapQuarters = input.boxscorePerQuarter
                ?.sortedBy { it.quarter }
                ?.map {
                    // For example, quarter 3 gets the quarter label followed by 3, while quarter 5
                    // gets the extra label followed by 1; a null quarter takes the first branch.
                    VersusPartial(
                            // quarters past the fourth are shown as extra periods
                            headerText = when {
                                (it.quarter ?: 0) <= 4 -> context.getString(R.string.MatchAreaBasketVersusQuarter) + it.quarter
                                else -> context.getString(R.string.MatchAreaBasketVersusExtra) + (it.quarter!! - 4)
                            },
                            homeText = it.homeTeamScore?.toString(),
                            awayText = it.awayTeamScore?.toString()
                    )
                }.orEmpty()

        val footerVersus = listOf(
                VersusPartial(
                        context.getString(R.string.MatchAreaBasketVersusTotal),
                        input.homeTeam?.points?.toString(),
                        input.awayTeam?.points?.toString(),
                        valuesTextColor = R.color.footballMainColor,
                        valuesStyle = Typeface.BOLD
                )
        )

        // Order matters: the adapter shows rows left to right as header, quarters, total.
        return mutableListOf<VersusPartial>().apply {
            addAll(headerVersus)
            addAll(mapQuarters)
            addAll(footerVersus)
        }
    }
}
