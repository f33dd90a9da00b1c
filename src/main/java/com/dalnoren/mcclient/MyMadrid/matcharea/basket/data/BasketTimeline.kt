/*
 * A basketball match timeline, made of the match, season and competition ids plus its events.
 * EMPTY has every field null.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

data class BasketTimeline(
    val idMatch: String?,
    val idSeason: String?,
    val idCompetition: String?,
    val events: List<BasketTimelineEvent>?
) {
    companion object {
        val EMPTY = BasketTimeline(
            idMatch = null,
            idSeason = null,
            idCompetition = null,
            events = null
        )
    }
}
