/*
 * Holds a match's ids, optional date and live flag as one value.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.sheet.data

import java.util.Date

data class NextMatchStatus(
    val idSeason: String,
    val idCompetition: String,
    val idMatch: String,
    val matchDate: Date?,
    val isLive: Boolean
)
