/*
 * Acts either as a match matcher or as the builder of a match card's ConstraintSet, depending on
 * kind. As a matcher, it compares the id of the MatchUI it is given with the id of the captured
 * match. As a builder, it creates references by string id, and these ids must equal the layoutId
 * values of the composables inside the ConstraintLayout. It then spans two barriers over the home
 * and away badge placeholders and splits the width with two guidelines. Finally it lays out the
 * home side, then a centre block picked by match.status, then the away side.
 */
package ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope

import app.match.layout.BadgeBarrierLayout
import app.match.layout.BelowDateConstraint
import app.match.layout.MatchBarrierConstraints as CenterColumnConstraint
import app.match.layout.ConstrainScoreRow
import app.match.layout.MatchStatusConstraint as DateAboveConstraint
import app.match.layout.MatchSquadLayoutConstraints as ScoreSeparatorConstraint
import app.match.layout.SquadBadgeLayout
import app.match.layout.BottomBadgeBarrierLayout as SquadNameConstraint
import app.match.layout.SquadBadgeConstraint as TopAnchorConstraint

import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.shared.model.isFootball
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Kind 0 tells whether a match has the same id as [match];
 * any other kind builds the constraint set of the match card.
 */
class MatchLayoutLambda(val match: MatchUI, val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws for a null argument or for one that is not a MatchUI. Only ids
                // are compared, so two different instances with equal ids match.
                return (arg as MatchUI).id == match.id
            }
            else -> {
                val scope = arg as ConstraintSetScope
                val competitionChip = scope.createRefFor("match_competition_chip")
                val homeBadge = scope.createRefFor("match_home_squad_badge")
                val homeBadgePlaceholder = scope.createRefFor("match_home_squad_badge_placeholder")
                val homeName = scope.createRefFor("match_home_squad_name")
                val awayBadge = scope.createRefFor("match_away_squad_badge")
                val awayBadgePlaceholder = scope.createRefFor("match_away_squad_badge_placeholder")
                val awayName = scope.createRefFor("match_away_squad_name")
                // The barriers follow whichever placeholder edge lies outermost, so the chip, the
                // names and the centre block line up even when one badge is taller than the other.
                val badgesTop = scope.createTopBarrier(homeBadgePlaceholder, awayBadgePlaceholder)
                val badgesBottom = scope.createBottomBarrier(homeBadgePlaceholder, awayBadgePlaceholder)
                scope.constrain(competitionChip, TopAnchorConstraint(badgesTop, 0))
                // The guidelines sit at 32% and 68% of the width, measured from the start edge. On
                // a 360dp card they fall at 115.2dp and 244.8dp, leaving a 129.6dp band between
                // them.
                val leftGuideline = scope.createGuidelineFromStart(0.32f)
                val rightGuideline = scope.createGuidelineFromStart(0.68f)
                scope.constrain(homeBadgePlaceholder, BadgeBarrierLayout(badgesTop, leftGuideline, badgesBottom, false, false))
                scope.constrain(homeBadge, SquadBadgeLayout(homeBadgePlaceholder, false))
                scope.constrain(homeName, SquadNameConstraint(badgesBottom, leftGuideline, false, false))
                // The is checks run in order. Any status that is not PreMatch, NextMatch or
                // PostMatch.Postponed, including other PostMatch kinds, gets the score layout.
                when (match.status) {
                    is MatchStatus.PreMatch -> {
                        val date = scope.createRefFor("pre_match_date")
                        val countdown = scope.createRefFor("pre_match_countdown")
                        scope.constrain(date, CenterColumnConstraint(leftGuideline, rightGuideline, badgesBottom, 1))
                        scope.constrain(countdown, CenterColumnConstraint(badgesBottom, leftGuideline, rightGuideline, 2))
                    }
                    is MatchStatus.NextMatch -> {
                        val date = scope.createRefFor("next_match_date")
                        // A scheduled match places a calendar button under the date. Otherwise a
                        // date_bottom element takes that slot, and the same two helpers are given
                        // 2 instead of 1.
                        if (match.isScheduled) {
                            val calendarButton = scope.createRefFor("next_match_calendar_btn")
                            scope.constrain(date, DateAboveConstraint(badgesTop, leftGuideline, rightGuideline, calendarButton, 1))
                            scope.constrain(calendarButton, BelowDateConstraint(date, leftGuideline, rightGuideline, 1))
                        } else {
                            val dateBottom = scope.createRefFor("next_match_date_bottom")
                            scope.constrain(date, DateAboveConstraint(badgesTop, leftGuideline, rightGuideline, dateBottom, 2))
                            scope.constrain(dateBottom, BelowDateConstraint(date, leftGuideline, rightGuideline, 2))
                        }
                    }
                    is MatchStatus.PostMatch.Postponed -> {
                        val date = scope.createRefFor("postponed_match_date")
                        val status = scope.createRefFor("postponed_match_status")
                        scope.constrain(date, DateAboveConstraint(badgesTop, leftGuideline, rightGuideline, status, 0))
                        scope.constrain(status, BelowDateConstraint(date, leftGuideline, rightGuideline, 0))
                    }
                    else -> {
                        val date = scope.createRefFor("match_date")
                        val homeScore = scope.createRefFor("match_home_score")
                        val away = scope.createRefFor("match_away")
                        val separator = scope.createRefFor("match_score_separator")
                        val statusIndicator = scope.createRefFor("match_status_indicator")
                        scope.constrain(date, TopAnchorConstraint(badgesTop, 1))
                        // Football gets a 2dp score margin and no separator margin, while any
                        // other sport uses 8dp for both.
                        val scoreMargin = (if (match.sport.isFootball()) 2 else 8).dp
                        val separatorMargin = (if (match.sport.isFootball()) 0 else 8).dp
                        scope.constrain(
                            homeScore,
                            ConstrainScoreRow(date, scoreMargin, separator, separatorMargin, match, leftGuideline, 0)
                        )
                        // The home and away rows share one helper and differ only in guideline and
                        // trailing index. The separator itself is placed against the date and the
                        // home score.
                        scope.constrain(separator, ScoreSeparatorConstraint(date, homeScore, 0))
                        scope.constrain(
                            away,
                            ConstrainScoreRow(date, scoreMargin, separator, separatorMargin, match, rightGuideline, 1)
                        )
                        scope.constrain(statusIndicator, CenterColumnConstraint(badgesBottom, leftGuideline, rightGuideline, 0))
                    }
                }
                // The away side repeats the home badge placeholder, badge and name constraints,
                // using rightGuideline and with the first Boolean set to true.
                scope.constrain(awayBadgePlaceholder, BadgeBarrierLayout(badgesTop, rightGuideline, badgesBottom, true, false))
                scope.constrain(awayBadge, SquadBadgeLayout(awayBadgePlaceholder, true))
                scope.constrain(awayName, SquadNameConstraint(badgesBottom, rightGuideline, true, false))
                // Unit is returned because invoke is typed to Any so that it can also carry the
                // Boolean result of kind 0.
                return Unit
            }
        }
    }
}
