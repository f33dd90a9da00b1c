/*
 * Classifies a timeline event's type key-value object into a BasketTimelineEventType by exact
 * match of its id against four fixed codes.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.mappers

import com.dalnoren.mcclient.MyMadrid.matcharea.basket.data.BasketTimelineEventType
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper
import com.microsoft.mdp.sdk.model.player.KeyValueObject

class BasketTimelineEventTypeMapper : Mapper<KeyValueObject, BasketTimelineEventType> {

    override fun map(input: KeyValueObject): BasketTimelineEventType {
        // Never returns null: any id not listed, including a null id, is treated as COMMENT.
        return when (input.id) {
            EVENT_TYPE_ID_IDLE_TIME -> BasketTimelineEventType.IDLE_TIME
            EVENT_TYPE_ID_START_END_QUARTER -> BasketTimelineEventType.START_END_QUARTER
            EVENT_TYPE_ID_END_MATCH -> BasketTimelineEventType.END_MATCH
            EVENT_TYPE_ID_BASKET -> BasketTimelineEventType.BASKET
            else -> BasketTimelineEventType.COMMENT
        }
    }

    companion object {
        /**
         * Codes are compared as strings, not as numbers.
         */
        private const val EVENT_TYPE_ID_END_MATCH = "131"

        private const val EVENT_TYPE_ID_IDLE_TIME = "208"
        private const val EVENT_TYPE_ID_START_END_QUARTER = "209"
        private const val EVENT_TYPE_ID_BASKET = "201"
    }
}
