/*
 * Builds a match event from a loosely typed payload map, converting event type, minute and
 * publication time into typed, nullable fields.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler.model

import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant

data class ExperienceViewMatchEvent(
    val matchId: String,
    val type: ExperienceMatchEventType?,
    val time: Int?,
    val publicationDateTime: Instant?
) {
    companion object {
        /**
         * Absent keys yield null, but a value of another type throws on cast; a time of 45.7
         * becomes 45.
         */
        fun fromPayload(matchId: String, payload: Map<String, Any>): ExperienceViewMatchEvent {
            return ExperienceViewMatchEvent(
                matchId,
                ExperienceMatchEventType.fromValue(payload["matchEventType"] as String?),
                (payload["matchEventTime"] as Double?)?.toInt(), // Can be null
                (payload["publicationDateTime"] as String?)?.toInstant()
            )
        }
    }
}
