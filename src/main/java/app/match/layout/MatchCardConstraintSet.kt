/*
 * Builds the constraint set for a match card, where every element is found by a string id that has
 * to equal the layoutId of the composable it places. The home column lies left of a guideline at
 * 32% of the width and the away column lies right of one at 68%. The band between them is filled
 * according to matchUI.status, and top and bottom barriers taken from the two badge placeholders
 * anchor the chip, names, dates and scores. The instance is itself a (ConstraintSetScope) -> Unit,
 * so it can be passed where ConstraintSet expects its builder lambda, and badge size is chosen
 * again on every invocation.
 */
package app.match.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import app.match.badge.BadgeSizeConstraint
import app.match.layout.MatchBarrierConstraints as StartDate
import app.match.layout.MatchSquadLayoutConstraints as Countdown
import com.dalnoren.mcclient.MyMadrid.shared.model.MatchStatus
import com.dalnoren.mcclient.MyMadrid.ui.model.match.MatchUI

/**
 * Only status and isScheduled are read from matchUI. containerWidth is compared directly against
 * the number 375, so it has to be in the same unit as that threshold; for example, 360 gives 40.dp
 * badges and 375 or more gives 48.dp.
 */
class MatchCardConstraintSet(
    private val matchUI: MatchUI,
    private val containerWidth: Float // Parámetro para saber el ancho del contenedor
) : (ConstraintSetScope) -> Unit {
    /**
     * References, barriers and guidelines are created first because each constrain call below
     * takes them as values. Then the home side, the status-dependent centre and the away side are
     * constrained in that order, ending with the away badge and name.
     */
    override fun invoke(scope: ConstraintSetScope): Unit = with(scope) {
        // Crear las referencias
        val matchCompetitionChip = createRefFor("match_competition_chip")
        // If an id here differs from the layoutId on the composable, these constraints apply to
        // nothing.
        val matchHomeSquadBadge = createRefFor("match_home_squad_badge")
        val matchHomeSquadBadgePlaceholder = createRefFor("match_home_squad_badge_placeholder")
        val matchHomeSquadName = createRefFor("match_home_squad_name")
        val matchAwaySquadBadge = createRefFor("match_away_squad_badge")
        val matchAwaySquadBadgePlaceholder = createRefFor("match_away_squad_badge_placeholder")
        val matchAwaySquadName = createRefFor("match_away_squad_name")

        // Barreras
        val topBadgeBarrier = createTopBarrier(matchHomeSquadBadgePlaceholder, matchAwaySquadBadgePlaceholder)
        // The top barrier follows the higher of the two placeholder tops and the bottom barrier
        // follows the lower of their bottoms, so items tied to them line up with the taller
        // placeholder.
        val bottomBadgeBarrier = createBottomBarrier(matchHomeSquadBadgePlaceholder, matchAwaySquadBadgePlaceholder)

        // Guías para distribuir los badges
        val matchHomeEndGuideline = createGuidelineFromStart(0.32f)
        // On a card 400 wide the guidelines fall at 128 and 272, leaving 144, the middle 36%, for
        // the status-dependent content.
        val matchAwayStartGuideline = createGuidelineFromStart(0.68f)

// Calcular el tamaño dinámico del badge en base al ancho disponible del contenedor
        val badgeSize = if (containerWidth < 375.dp.value) 40.dp else 48.dp // Reducir el tamaño en pantallas más pequeñas

        // Competición
        constrain(
            matchCompetitionChip,
            SquadBadgeConstraint(topBadgeBarrier, 2) // Colocar encima de los placeholders
        )

        /** HOME SQUAD.
         * Badge placeholder. */
        constrain(
            matchHomeSquadBadgePlaceholder,
            BadgeBarrierLayout(
                topBadgeBarrier,
                matchHomeEndGuideline,
                bottomBadgeBarrier,
                false, true
            )
        )
        // Badge.
        constrain(matchHomeSquadBadge, BadgeSizeConstraint(badgeSize, 2))

        // Nombre.
        constrain(
            matchHomeSquadName,
            BottomBadgeBarrierLayout(
                bottomBadgeBarrier,
                matchHomeEndGuideline,
                false, true
            )
        )
        /** EO HOME SQUAD. */

        // Variación según el estado del partido para esta card
        when (matchUI.status) {
            is MatchStatus.PreMatch -> {
                // Fecha.
                constrain(
                    createRefFor("pre_match_date"),
                    StartDate(
                        matchHomeEndGuideline,
                        matchAwayStartGuideline,
                        bottomBadgeBarrier,
                        3
                    )
                )

                // Tiempo.
                constrain(
                    createRefFor("pre_match_countdown"),
                    Countdown(
                        matchHomeSquadBadge, matchAwaySquadBadge, 5
                    )
                )
            }

            is MatchStatus.PostMatch.Postponed -> {
                // Fecha
                constrain(
                    createRefFor("postponed_match_date"),
                    StartDate(
                        topBadgeBarrier,
                        matchHomeEndGuideline,
                        matchAwayStartGuideline,
                        4
                    )
                )

                // Tiempo.
                constrain(
                    createRefFor("postponed_match_status"),
                    Countdown(
                        matchHomeSquadBadge, matchAwaySquadBadge, 1
                    )
                )
            }

            is MatchStatus.NextMatch -> {
                // Fecha.
                constrain(
                    createRefFor("next_match_date"),
                    Countdown(
                        matchHomeSquadBadge,
                        matchAwaySquadBadge,
                        6
                    )
                )

                // isScheduled is nullable, so only an explicit true constrains the calendar
                // button. False and null both constrain the bottom date instead, each through the
                // bottom-pinned NextMatchBottomConstraint.
                if (matchUI.isScheduled == true) {
                    // CTA.
                    constrain(
                        createRefFor("next_match_calendar_btn"),
                        NextMatchBottomConstraint(
                            matchHomeEndGuideline,
                            matchAwayStartGuideline,
                            0
                        )
                    )
                } else {
                    constrain(
                        createRefFor("next_match_date_bottom"),
                        NextMatchBottomConstraint(
                            matchHomeEndGuideline,
                            matchAwayStartGuideline,
                            1
                        )
                    )
                }
            }

            else -> {
                // Fecha.
                val matchDate = createRefFor("match_date")
                val matchHomeScore = createRefFor("match_home_score")
                val matchScoreSeparator = createRefFor("match_score_separator")
                val matchAwayScore = createRefFor("match_away")
                // Created before the scores are constrained because both score constraints take it
                // as their second anchor; it is constrained last, against the two scores in turn.
                val matchStatus = createRefFor("match_status_indicator")

                // This constructor of MatchScoreConstraint, anchor then reference, spans the date
                // across the parent width from the top barrier down to 2.dp above the separator.
                constrain(
                    matchDate,
                    MatchScoreConstraint(
                        topBadgeBarrier, // TopBarrier
                        matchScoreSeparator // Link horizontal al separador
                    )
                )

                // First de los equipos
                constrain(
                    matchHomeScore,
                    Countdown(
                        matchHomeSquadBadge,
                        matchStatus,
                        2
                    )
                )

                // The reference-then-anchor constructor picks the other variant: the separator is
                // centred under the date and stretched down to 4.dp above the bottom barrier, so
                // the date and separator stack between the two barriers.
                constrain(
                    matchScoreSeparator,
                    MatchScoreConstraint(
                        matchDate,
                        bottomBadgeBarrier
                    )
                )

                // Second de los equipos
                constrain(
                    matchAwayScore,
                    Countdown(
                        matchAwaySquadBadge,
                        matchStatus,
                        3
                    )
                )

                constrain(
                    matchStatus,
                    Countdown(
                        matchHomeScore, matchAwayScore, 4
                    )
                )
            }
        }

        /** AWAY SQUAD.
         * Badge placeholder. */
        constrain(
            matchAwaySquadBadgePlaceholder,
            BadgeBarrierLayout(
                topBadgeBarrier,
                matchAwayStartGuideline,
                bottomBadgeBarrier,
                true, true
            )
        )
        // Badge.
        constrain(matchAwaySquadBadge, BadgeSizeConstraint(badgeSize, 1))

        // Nombre
        constrain(
            matchAwaySquadName,
            BottomBadgeBarrierLayout(
                bottomBadgeBarrier,
                matchAwayStartGuideline,
                true, true
            )
        )
        /** EO AWAY SQUAD. */
    }
}
