/*
 * Turns the id of a timeline text event's KeyValueObject into a FootballTimelineTextEventType by
 * matching it against the fixed string ids in the companion object. Any id that is not listed
 * falls through to COMMENT, including a null id. Unknown event kinds therefore still get a type
 * instead of causing a failure.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.football.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.football.data.FootballTimelineTextEventType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.KeyValueObject

class FootballTimelineTextEventTypeMapper : Mapper<KeyValueObject, FootballTimelineTextEventType> {
    override fun map(input: KeyValueObject): FootballTimelineTextEventType {
        return when (input.id) {
            EVENT_TYPE_ID_GOAL -> FootballTimelineTextEventType.GOAL
            EVENT_TYPE_ID_LINE_UP_CONFIRMED -> FootballTimelineTextEventType.LINE_UP_CONFIRMED
            EVENT_TYPE_ID_OWN_GOAL -> FootballTimelineTextEventType.OWN_GOAL
            // Penalty goals map to the same GOAL type as ordinary goals, so callers cannot tell
            // them apart from this result.
            EVENT_TYPE_ID_PENALTY_GOAL -> FootballTimelineTextEventType.GOAL

            EVENT_TYPE_ID_YELLOW_CARD -> FootballTimelineTextEventType.YELLOW_CARD
            EVENT_TYPE_ID_SECOND_YELLOW_CARD -> FootballTimelineTextEventType.SECOND_YELLOW_CARD
            EVENT_TYPE_ID_RED_CARD -> FootballTimelineTextEventType.RED_CARD

            EVENT_TYPE_ID_SUBSTITUTION -> FootballTimelineTextEventType.SUBSTITUTION
            EVENT_TYPE_ID_END_MATCH -> FootballTimelineTextEventType.END_MATCH
            else -> FootballTimelineTextEventType.COMMENT
        }
    }

    /**
     * Matching uses exact string equality on the id. Supporting a new event kind needs both a
     * constant here and a branch in map.
     */
    companion object {
        private const val EVENT_TYPE_ID_LINE_UP_CONFIRMED = "112"

        private const val EVENT_TYPE_ID_GOAL = "111"
        private const val EVENT_TYPE_ID_OWN_GOAL = "115"

        private const val EVENT_TYPE_ID_PENALTY_GOAL = "132"

        private const val EVENT_TYPE_ID_YELLOW_CARD = "129"
        private const val EVENT_TYPE_ID_SECOND_YELLOW_CARD = "124"
        private const val EVENT_TYPE_ID_RED_CARD = "123"

        private const val EVENT_TYPE_ID_SUBSTITUTION = "130"
        private const val EVENT_TYPE_ID_END_MATCH = "131"
    }
}
