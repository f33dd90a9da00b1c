/*
 * Describes one leg between two RoundTeams: goals, penalty goals, date and the CompetitionMatch it
 * came from. Instances come from a Builder: roundLeg runs a lambda on the Builder that assigns
 * fields, then build copies them into the object. homeTeam, awayTeam and match are lateinit, so
 * the lambda must set all three or build throws UninitializedPropertyAccessException; scores and
 * date stay null when unset.
 */
package com.dalnoren.mcclient.MyMadrid.classification.model

import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch

import java.util.Date

class RoundLeg private constructor(
        val homeTeam: RoundTeam,
        val awayTeam: RoundTeam,
        val homeGoals: Int?,
        val awayGoals: Int?,
        val homePenaltyGoals: Int?,
        val awayPenaltyGoals: Int?,
        val date: Date?,
        val match: CompetitionMatch
) {
    class Builder(init: Builder.() -> Unit) {
        lateinit var homeTeam: RoundTeam
        lateinit var awayTeam: RoundTeam
        var homeGoals: Int? = null
        var awayGoals: Int? = null
        var homePenaltyGoals: Int? = null
        var awayPenaltyGoals: Int? = null
        var date: Date? = null
        lateinit var match: CompetitionMatch

        /**
         * Each setter runs its lambda on this builder and returns the builder, so calls can be
         * chained inside the init block.
         */
        fun homeTeam(init: Builder.() -> RoundTeam) = apply { homeTeam = init() }
        fun awayTeam(init: Builder.() -> RoundTeam) = apply { awayTeam = init() }
        fun homeGoals(init: Builder.() -> Int?) = apply { homeGoals = init() }
        fun awayGoals(init: Builder.() -> Int?) = apply { awayGoals = init() }
        fun homePenaltyGoals(init: Builder.() -> Int?) = apply { homePenaltyGoals = init() }
        fun awayPenaltyGoals(init: Builder.() -> Int?) = apply { awayPenaltyGoals = init() }
        fun date(init: Builder.() -> Date) = apply { date = init() }
        fun match(init: Builder.() -> CompetitionMatch) = apply { match = init() }

        fun build() = RoundLeg(this)

        init {
            // Runs the caller's lambda during construction, so the fields are set before build can
            // be called.
            init()
        }
    }

    constructor(builder: Builder) : this(
            builder.homeTeam,
            builder.awayTeam,
            builder.homeGoals,
            builder.awayGoals,
            builder.homePenaltyGoals,
            builder.awayPenaltyGoals,
            builder.date,
            builder.match
    )
}

fun roundLeg(init: RoundLeg.Builder.() -> Unit) = RoundLeg.Builder(init).build()
