/*
 * A competition filter option, where a null id means all competitions.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

data class CompetitionModel(
    val displayName: String,
    val id: String?,
)
