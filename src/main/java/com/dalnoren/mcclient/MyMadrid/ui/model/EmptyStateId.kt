package com.dalnoren.mcclient.MyMadrid.ui.model

/**
 * Which screen an empty state belongs to; EmptyState picks its texts by it.
 */
enum class EmptyStateId {
    DEFAULT,
    CALENDAR_MATCHES,
    CALENDAR_CONTENT,
    MATCH_FEED,
    MATCH_BASKET_FEED,
    MATCH_CONTENT,
    NEWS,
    RMTV_CONTENT,
    RMTV_DAY,
    RANK_COMPETITIONS
}
