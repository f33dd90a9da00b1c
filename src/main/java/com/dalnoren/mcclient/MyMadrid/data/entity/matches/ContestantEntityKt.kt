/*
 * Resolves the first contestant matching a Squad id to that Squad, via optaId if listed, else id;
 * null otherwise.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.matches

import com.dalnoren.mcclient.MyMadrid.shared.model.Squad

fun List<ContestantEntity>.getRMSquad(): Squad? =
    find { contestant -> contestant.id in Squad.legacyIds || contestant.optaId in Squad.ids }
        ?.let { contestant -> Squad.withOptaId(contestant.optaId?.takeIf { it in Squad.ids } ?: contestant.id) }
