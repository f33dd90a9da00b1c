/*
 * Builds the string keys that identify sections, and each subtype formats its key by joining
 * sport, gender, squad id and competition id with dashes, while Basic takes a raw string. The key
 * is fixed at construction and read through value. Competition and Squad can also be built from a
 * squad alone, and Squad can be rebuilt from a key string.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.section.model

import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.extension.toSport
import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.toGenderString
import com.dalnoren.mcclient.MyMadrid.shared.model.toSportString

/**
 * Subclasses are data classes, so equality compares their properties, not the key; a Basic and a
 * Sport with the same key string are not equal.
 */
sealed class SectionId(
    private val key: String
) {
    open val value: String get() = key

    /**
     * Gender is optional in the key: sport string "s" with gender string "g" gives "s-g", and a
     * null gender gives just "s".
     */
    data class Sport(
        val sport: com.dalnoren.mcclient.MyMadrid.shared.model.Sport,
        val gender: GenderType? = null
    ) : SectionId("${sport.toSportString()}${gender?.let { "-${it.toGenderString()}" } ?: ""}")

    data class Competition(
        val sport: com.dalnoren.mcclient.MyMadrid.shared.model.Sport,
        val gender: GenderType,
        val squad: com.dalnoren.mcclient.MyMadrid.shared.model.Squad,
        val competition: com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
    ) : SectionId("${sport.toSportString()}-${gender.toGenderString()}-${squad.id}-${competition.id}") {
        /**
         * Sport and gender are derived from the squad, so the key always agrees with that squad.
         */
        constructor(
            squad: com.dalnoren.mcclient.MyMadrid.shared.model.Squad,
            competition: com.dalnoren.mcclient.MyMadrid.domain.model.competition.Competition
        ) : this(
            squad.toSport(),
            squad.toGender(),
            squad,
            competition
        )
    }

    /**
     * The key is sport-gender-squadId. The string constructor throws IllegalArgumentException if
     * the key has fewer than three dash-separated parts or no squad matches that id.
     */
    data class Squad(
        val sport: com.dalnoren.mcclient.MyMadrid.shared.model.Sport,
        val gender: GenderType,
        val squad: com.dalnoren.mcclient.MyMadrid.shared.model.Squad
    ) : SectionId("${sport.toSportString()}-${gender.toGenderString()}-${squad.id}") {
        constructor(
            squad: com.dalnoren.mcclient.MyMadrid.shared.model.Squad
        ) : this(
            squad.toSport(),
            squad.toGender(),
            squad
        )

        // The third dash-separated part of the id is the squad's Opta id.
        constructor(id: String) : this(
            com.dalnoren.mcclient.MyMadrid.shared.model.Squad.withOptaId(id.split("-").getOrNull(2) ?: throw IllegalArgumentException("Invalid optaId")) ?: throw IllegalArgumentException("Invalid optaId")
        )
    }

    /**
     * The string is used unchanged as the key, with no dash formatting.
     */
    data class Basic(override val value: String) : SectionId(value)
}
