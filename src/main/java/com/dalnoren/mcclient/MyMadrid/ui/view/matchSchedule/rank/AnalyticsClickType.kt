package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank

/**
 * Ranking taps that RankViewModel reports to analytics: opening the filters, a stage's detail
 * sheet, or a play-off step.
 */
enum class AnalyticsClickType {
    OPEN_FILTERS,
    OPEN_STAGE_DETAIL,
    OPEN_STAGE_STEP,
}
