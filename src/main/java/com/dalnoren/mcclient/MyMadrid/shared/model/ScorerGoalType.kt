package com.dalnoren.mcclient.MyMadrid.shared.model

/**
 * Accepts either spelling of each type; any other text throws IllegalArgumentException.
 */
fun String.toScorerGoalType() =
    if (this == ScorerGoalType.OWN_GOAL.aemStr || this == ScorerGoalType.OWN_GOAL.narmStr) {
        ScorerGoalType.OWN_GOAL
    } else if (this == ScorerGoalType.PENALTY.aemStr || this == ScorerGoalType.PENALTY.narmStr) {
        ScorerGoalType.PENALTY
    } else {
        throw IllegalArgumentException("Scorer value or format is not valid")
    }

/**
 * Always writes aemStr, so a narmStr input does not come back as its original text.
 */
fun ScorerGoalType.toScorerGoalTypeStr() =
    when (this) {
        ScorerGoalType.OWN_GOAL -> ScorerGoalType.OWN_GOAL.aemStr
        ScorerGoalType.PENALTY -> ScorerGoalType.PENALTY.aemStr
    }

/**
 * How a goal was scored, as the CMS feed (aemStr) and the stats feed (narmStr) write it.
 */
enum class ScorerGoalType(val aemStr: String, val narmStr: String) {
    OWN_GOAL("own_goal", "OG"),
    PENALTY("penalty", "PG")
}
