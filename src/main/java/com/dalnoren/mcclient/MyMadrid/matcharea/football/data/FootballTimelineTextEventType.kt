/*
 * Lists the kinds of text timeline entries, such as goals, cards and substitutions.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

enum class FootballTimelineTextEventType
{
	COMMENT,
	LINE_UP_CONFIRMED,
	GOAL,
	OWN_GOAL,
	SUBSTITUTION,
	RED_CARD,
	YELLOW_CARD,
	SECOND_YELLOW_CARD,
	END_MATCH
}
