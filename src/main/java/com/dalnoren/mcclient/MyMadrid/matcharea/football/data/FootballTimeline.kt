/*
 * Holds a match timeline: its ids and its list of events.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

data class FootballTimeline(val idMatch: String?, val idSeason: String?, val idCompetition: String?, val events: List<FootballTimelineEvent>?) {

    companion object {

	/**
	 * Every field, including events, is null here, so readers must handle a null list.
	 */
	val EMPTY = FootballTimeline(null, null, null, null)
    }

}
