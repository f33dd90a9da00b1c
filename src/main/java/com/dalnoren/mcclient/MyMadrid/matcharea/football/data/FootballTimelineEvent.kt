/*
 * Describes one timeline entry: its timing, kind, text and up to two players.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import java.util.Date

/**
 * Every field is nullable; type is a raw Int while textType uses the enum.
 */
data class FootballTimelineEvent(val idEvent: String?, val minute: Int?, val second: Int?, val period: FootballMatchPeriod?, val type: Int?,
	val textType: FootballTimelineTextEventType?, val text: String?, val date: Date?, val firstPlayer: PlayerInfo?, val secondPlayer: PlayerInfo?)
