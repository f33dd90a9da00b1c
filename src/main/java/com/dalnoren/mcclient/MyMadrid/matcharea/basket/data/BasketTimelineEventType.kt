/*
 * The kinds of basketball timeline event held in BasketTimelineEvent.type.
 */
package com.dalnoren.mcclient.MyMadrid.matcharea.basket.data

enum class BasketTimelineEventType {
    COMMENT,
    BASKET,
    START_END_QUARTER,
    IDLE_TIME,
    END_MATCH
}
