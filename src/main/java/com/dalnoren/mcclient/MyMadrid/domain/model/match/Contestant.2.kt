package com.dalnoren.mcclient.MyMadrid.domain.model.match

import com.dalnoren.mcclient.MyMadrid.shared.model.SportMatchSide
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.shared.model.isHome

/**
 * Null when the list is empty or no contestant has this side.
 */
fun List<Contestant>.findBySide(side: SportMatchSide): Contestant? = this.firstOrNull { it.type == side }

/**
 * Falls back to Squad.FIRST when no contestant matches a squad id, including for an empty list.
 */
fun List<Contestant>.getRMSquad(): Squad =
    firstOrNull { Squad.legacyIds.contains(it.id) || Squad.ids.contains(it.optaId) }
        ?.id
        ?.let { Squad.withOptaId(it) }
        ?: Squad.FIRST

fun List<Contestant>.isLocalSquadMatch(): Boolean =
    any { (Squad.legacyIds.contains(it.id) || Squad.ids.contains(it.optaId)) && it.type.isHome }

fun Contestant.isRM(): Boolean = Squad.ids.contains(this.optaId) || Squad.legacyIds.contains(this.optaLegacyId)

fun Contestant?.orEmpty(side: SportMatchSide): Contestant = this ?: Contestant.empty(side)
