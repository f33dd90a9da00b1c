/*
 * Pairs a home and away substitution; either side may be null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class SubstitutionEntry(
    val homeSubstitution: Substitution?,
    val awaySubstitution: Substitution?
)
