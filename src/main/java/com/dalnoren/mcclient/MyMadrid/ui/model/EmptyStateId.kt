package com.dalnoren.mcclient.MyMadrid.ui.model

/**
 * Which screen or list an [EmptyState] belongs to; picks its texts and icon.
 */
enum class EmptyStateId {
    DEFAULT,
    CALENDAR_MATCHES,
    CALENDAR_CONTENT,
    MATCH_FEED,
    MATCH_BASKET_FEED,
    MATCH_CONTENT,
    NEWS,
    RANK_COMPETITIONS,
    RMTV_CONTENT,
    RMTV_DAY
}
