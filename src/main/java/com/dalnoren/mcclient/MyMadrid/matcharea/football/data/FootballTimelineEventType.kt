/*
 * Lists the kinds of timeline entries, plus markers for the start and end of each half, each
 * extra-time period and the match.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class FootballTimelineEventType
{
	TEXT,
	CHALLENGE,
	BANNER,
	LINK,
	STATISTIC, STARTFIRSTHALF, STARTSECONDHALF, ENDFIRSTHALF, ENDSECONDHALF, STARTFIRSTPERIODEXTRATIME, ENDFIRSTPERIODEXTRATIME, STARTSECONDPERIODEXTRATIME, ENDSECONDPERIODEXTRATIME, ENDMATCH

}
