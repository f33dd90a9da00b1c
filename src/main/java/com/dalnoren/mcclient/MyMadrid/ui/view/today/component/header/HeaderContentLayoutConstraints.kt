/*
 * Holds the string layout IDs that the match header's composables tag themselves with, and builds
 * the start and end ConstraintSets for one MatchUI. A composable's layoutId must equal one of
 * these strings for a constraint set to find and place it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.component.header

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSet

import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

import app.match.layout.MatchCardConstraintSet
import ui.screens.MatchLayoutLambda

object HeaderContentLayoutConstraints {

    /**
     * Each value must stay distinct, since two children tagged with the same string would be
     * matched to the same constraints.
     */
    const val MATCH_AWAY_SCORE_LAYOUT_ID = "match_away"
    const val MATCH_HOME_SCORE_LAYOUT_ID = "match_home_score"
    const val MATCH_AWAY_SQUAD_BADGE_LAYOUT_ID = "match_away_squad_badge"
    const val MATCH_AWAY_SQUAD_NAME_LAYOUT_ID = "match_away_squad_name"
    const val MATCH_AWAY_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID = "match_away_squad_badge_placeholder"
    const val MATCH_COMPETITION_CHIP_LAYOUT_ID = "match_competition_chip"
    const val MATCH_DATE_LAYOUT_ID = "match_date"
    const val MATCH_STATUS_INDICATOR_LAYOUT_ID = "match_status_indicator"
    const val NEXT_MATCH_DATE_LAYOUT_ID = "next_match_date"
    const val PRE_MATCH_DATE_LAYOUT_ID = "pre_match_date"
    const val PRE_MATCH_COUNTDOWN_LAYOUT_ID = "pre_match_countdown"
    const val MATCH_SCORE_SEPARATOR_LAYOUT_ID = "match_score_separator"
    const val MATCH_HOME_SQUAD_BADGE_LAYOUT_ID = "match_home_squad_badge"
    const val MATCH_HOME_SQUAD_NAME_LAYOUT_ID = "match_home_squad_name"
    const val MATCH_HOME_SQUAD_BADGE_PLACEHOLDER_LAYOUT_ID = "match_home_squad_badge_placeholder"
    const val POSTPONED_MATCH_DATE_LAYOUT_ID = "postponed_match_date"
    const val POSTPONED_MATCH_STATUS_LAYOUT_ID = "postponed_match_status"
    const val NEXT_MATCH_DATE_BOTTOM_LAYOUT_ID = "next_match_date_bottom"
    const val NEXT_MATCH_CALENDAR_BTN_LAYOUT_ID = "next_match_calendar_btn"

    /**
     * Built through the DSL block: MatchLayoutLambda(matchUI, 1) returns a function that is
     * invoked with the ConstraintSet scope as its argument.
     */
    fun startConstraintSet(matchUI: MatchUI): ConstraintSet = ConstraintSet { MatchLayoutLambda(matchUI, 1)(this) }
    /**
     * deviceWidth.value passes the width in dp as a bare Float, not in pixels, and the result of
     * MatchCardConstraintSet is handed straight to the ConstraintSet factory instead of being
     * built in a DSL block.
     */
    fun endConstraintSet(matchUI: MatchUI, deviceWidth: Dp): ConstraintSet = ConstraintSet(MatchCardConstraintSet(matchUI, deviceWidth.value))
}
