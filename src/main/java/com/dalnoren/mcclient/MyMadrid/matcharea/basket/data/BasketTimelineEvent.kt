/*
 * One basketball timeline event, with its minute, second, period and date, home and away points,
 * type and text, and up to two players. Every field is nullable.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

import com.dalnoren.mcclient.MyMadrid.matcharea.common.data.PlayerInfo
import java.util.Date

data class BasketTimelineEvent (
    val idEvent: String?,
    val minute: Int?,
    val second: Int?,
    val homePoints: Int?,
    val awayPoints: Int?,
    val period: BasketMatchPeriod?,
    val type: BasketTimelineEventType?,
    val text: String?,
    val date: Date?,
    val firstPlayer: PlayerInfo?,
    val secondPlayer: PlayerInfo?
)
