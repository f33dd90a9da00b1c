/*
 * Adds knockout rounds to the league adapter: setting rounds moves the round that
 * getRealMadridRound returns for the context to the front. It then flattens each round into a
 * RoundHeader followed by its legs and passes that list to onData.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundHeader
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getRealMadridRound

class LeagueAndRoundsAdapter(private val context: Context) : LeagueAdapter() {


    var rounds: List<Round> = listOf()
        set(value) {
            buildRoundsData(value)
        }

    private fun buildRoundsData(value: List<Round>) {
        val mutableValue = value.toMutableList()
        val roundMyTeam = mutableValue.getRealMadridRound(context)
        // remove returns false when the found round is not in the list, and the given order is
        // then kept.
        if (roundMyTeam != null && mutableValue.remove(roundMyTeam)) {
            mutableValue.add(0, roundMyTeam)
        }
        val items = arrayListOf<Any>()
        mutableValue.forEach { round ->
            items.add(RoundHeader(round))
            items.addAll(round.legs)
        }

        onData(items)
    }


}
