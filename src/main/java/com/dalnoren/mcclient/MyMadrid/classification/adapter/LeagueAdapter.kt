/*
 * Setting standings hands onData a single LeagueHeader followed by the standings in the order
 * given, so an empty list still yields the header row.
 */
package com.dalnoren.mcclient.MyMadrid.classification.adapter

import com.dalnoren.mcclient.MyMadrid.classification.model.LeagueHeader
import com.microsoft.mdp.sdk.model.calendar.Standing

open class LeagueAdapter : ClassificationAdapter() {

    var standings: List<Standing> = listOf()
        set(value) {
            buildData(value)
        }

    private fun buildData(value: List<Standing>) {
        val items = listOf<Any>(LeagueHeader()) + value
        onData(items)
    }

}
