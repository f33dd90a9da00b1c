package com.dalnoren.mcclient.MyMadrid.ui.manager

/**
 * Whether a live match is kept in sync with its live feed.
 */
enum class MatchSyncState {
    SYNC,
    ERROR,
    NOT_SYNC
}
