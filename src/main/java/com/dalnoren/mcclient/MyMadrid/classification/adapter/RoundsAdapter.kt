/*
 * Turns knockout rounds into list rows: setting rounds puts the round that getRealMadridRound
 * returns for the context first. It then emits a RoundHeader for each round followed by all its
 * legs and passes the flat list to onData.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.classification.model.Round
import com.dalnoren.mcclient.MyMadrid.classification.model.RoundHeader
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getRealMadridRound

open class RoundsAdapter(private val context: Context) : ClassificationAdapter() {

    var rounds: List<Round> = listOf()
        set(value) {
            buildRoundsData(value)
        }

    private fun buildRoundsData(value: List<Round>) {
        val mutableValue = value.toMutableList()
        val roundMyTeam = mutableValue.getRealMadridRound(context)
        if (roundMyTeam != null && mutableValue.remove(roundMyTeam)) {
            mutableValue.add(0, roundMyTeam)
        }
        val items = arrayListOf<Any>()
        // With rounds R1, R2, R3 and R2 found, the rows are R2's header and legs, then R1's, then
        // R3's.
        mutableValue.forEach { round ->
            items.add(RoundHeader(round))
            items.addAll(round.legs)
        }

        onData(items)
    }


}
