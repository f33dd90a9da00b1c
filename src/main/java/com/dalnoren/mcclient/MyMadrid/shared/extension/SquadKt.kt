/*
 * Converts Squad values into keys, ids, UI items, gender, sport and analytics labels, and pairs
 * squads with seasons. Most mappings are exhaustive `when` expressions without `else`, so adding a
 * Squad constant will not compile until each one lists it. The preseason helpers are the
 * exception: they accept only FIRST, WOMAN and BASKET and throw for every other squad.
 */
@file:JvmName("SquadKt")

package com.dalnoren.mcclient.MyMadrid.shared.extension

import com.dalnoren.mcclient.MyMadrid.shared.model.GenderType
import com.dalnoren.mcclient.MyMadrid.shared.model.Season
import com.dalnoren.mcclient.MyMadrid.shared.model.SeasonSquad
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.clickableImage.model.ClickableImageItem
import com.lorneza.sdk.core.shared.model.UiText

/**
 * Throws IllegalArgumentException for any squad other than FIRST, WOMAN or BASKET.
 * String.preseasonToSquad reverses these keys, so both lists must change together.
 */
internal fun Squad.preseasonKey(): String {
    return when (this) {
        Squad.FIRST -> "menFootballFirst"
        Squad.WOMAN -> "womenFootball"
        Squad.BASKET -> "menBasket"
        else -> throw IllegalArgumentException("Preseason squad is not valid for key")
    }
}

internal fun Squad.preseasonMatchId(): String {
    return when (this) {
        Squad.FIRST -> "preseasonMen"
        Squad.WOMAN -> "preseasonWomen"
        Squad.BASKET -> "preseasonBasket"
        else -> throw IllegalArgumentException("Preseason squad is not valid for matchId")
    }
}

internal fun Squad.preseasonCompetitionId(): String {
    return when (this) {
        Squad.FIRST -> "competitionPreseasonMen"
        Squad.WOMAN -> "competitionPreseasonWomen"
        Squad.BASKET -> "competitionPreseasonBasket"
        else -> throw IllegalArgumentException("Preseason squad is not valid for competitionId")
    }
}

/**
 * The title is always the sport name. The subtitle depends on the squad: BASKET gets none, WOMAN
 * gets two joined names, and every other squad gets only its team name.
 */
internal fun Squad.toClickableImageItem(): ClickableImageItem {
    return ClickableImageItem(
        id = this.id,
        title = UiText.StringResource(sportNameRes),
        subtitle = when (this) {
            Squad.BASKET -> null

            // Fills the "{0} {1}" pattern with the team name and then the category name, separated
            // by a space.
            Squad.WOMAN -> UiText.StringResources(
                "{0} {1}",
                teamNameRes,
                categoryNameRes
            )

            else -> UiText.StringResource(
                teamNameRes
            )
        },
        image = this.onboardingImgRes
    )
}

/**
 * Builds the cross product grouped by squad. For example, {FIRST, WOMAN} with the two default
 * seasons gives FIRST/previous, FIRST/current, WOMAN/previous and WOMAN/current. An empty squad
 * set or an empty season set yields an empty list. The default seasons are computed at each call.
 */
internal fun Set<Squad>.withSeasons(
    seasons: Set<Season> = setOf(Season.previous(), Season.current())
): List<SeasonSquad> = this.flatMap { squad ->
    seasons.map { season ->
        SeasonSquad(season, squad)
    }
}

/**
 * All basketball squads fall in the MALE branch along with the male football squads.
 */
internal fun Squad.toGender(): GenderType = when(this) {
    Squad.FIRST, Squad.CASTILLA, Squad.RMC, Squad.YOUTH_A, Squad.YOUTH_B, Squad.YOUTH_C, Squad.CADET_A,
    Squad.CADET_B, Squad.INFANT_A, Squad.INFANT_B, Squad.ALEVIN_A, Squad.ALEVIN_B, Squad.ALEVIN_C,
    Squad.BENJAMIN_A, Squad.BENJAMIN_B, Squad.PRE_BENJAMIN_A, Squad.PRE_BENJAMIN_B, Squad.DEBUTANT,
    Squad.VETERAN, Squad.U21, Squad.U20, Squad.BASKET, Squad.BASKET_JUNIOR,
    Squad.BASKET_EBA, Squad.BASKET_CAD_A, Squad.BASKET_CAD_B,
    Squad.BASKET_INF_A, Squad.BASKET_INF_B -> GenderType.MALE

    // Only these four squads map to FEMALE.
    Squad.WOMAN, Squad.WOMAN_CASTILLA, Squad.WOMAN_U19, Squad.WOMAN_U17 -> GenderType.FEMALE
}

/**
 * WOMAN and the other women's squads count as FOOTBALL here, so sport and gender are independent.
 */
internal fun Squad.toSport(): Sport = when(this) {
    Squad.FIRST, Squad.WOMAN, Squad.CASTILLA, Squad.RMC, Squad.YOUTH_A, Squad.YOUTH_B, Squad.YOUTH_C, Squad.CADET_A,
    Squad.CADET_B, Squad.INFANT_A, Squad.INFANT_B, Squad.ALEVIN_A, Squad.ALEVIN_B, Squad.ALEVIN_C,
    Squad.BENJAMIN_A, Squad.BENJAMIN_B, Squad.PRE_BENJAMIN_A, Squad.PRE_BENJAMIN_B, Squad.DEBUTANT,
    Squad.VETERAN, Squad.WOMAN_CASTILLA, Squad.U21, Squad.U20, Squad.WOMAN_U19, Squad.WOMAN_U17 -> Sport.FOOTBALL

    Squad.BASKET, Squad.BASKET_JUNIOR, Squad.BASKET_EBA, Squad.BASKET_CAD_A, Squad.BASKET_CAD_B,
    Squad.BASKET_INF_A, Squad.BASKET_INF_B -> Sport.BASKETBALL
}

/**
 * Several basketball squads share labels with football squads. For example, CADET_A and
 * BASKET_CAD_A both give "male_cadet_a", and FIRST and BASKET both give "first_male_team", so the
 * label alone does not identify the sport.
 */
internal fun Squad.adobeFormat(): String {
    return when(this) {
        Squad.FIRST, Squad.BASKET -> "first_male_team"
        Squad.WOMAN -> "first_female_team"
        Squad.CASTILLA -> "male_castilla"
        Squad.RMC -> "male_realmadrid_c"
        Squad.YOUTH_A -> "male_youth_a"
        Squad.YOUTH_B -> "male_youth_b"
        Squad.YOUTH_C -> "male_youth_c"
        Squad.CADET_A, Squad.BASKET_CAD_A  -> "male_cadet_a"
        Squad.CADET_B, Squad.BASKET_CAD_B -> "male_cadet_b"
        Squad.INFANT_A, Squad.BASKET_INF_A -> "male_infant_a"
        Squad.INFANT_B, Squad.BASKET_INF_B -> "male_infant_b"
        Squad.ALEVIN_A -> "male_alevin_a"
        Squad.ALEVIN_B -> "male_alevin_b"
        Squad.ALEVIN_C -> "male_alevin_c"
        Squad.BENJAMIN_A -> "male_benjamin_a"
        Squad.BENJAMIN_B -> "male_benjamin_b"
        Squad.PRE_BENJAMIN_A -> "male_prebenjamin_a"
        Squad.PRE_BENJAMIN_B -> "male_prebenjamin_b"
        Squad.DEBUTANT -> "male_debutant"
        Squad.WOMAN_CASTILLA -> "female_realmadrid_c"
        Squad.WOMAN_U19 -> "female_youth"
        Squad.WOMAN_U17 -> "female_cadet"
        Squad.VETERAN, Squad.U21, Squad.U20 -> ""
        Squad.BASKET_JUNIOR -> "male_junior"
        Squad.BASKET_EBA -> "male_eba"
    }
}

/**
 * This mapping is coarser than adobeFormat. CASTILLA is the only squad with a sub-section. Every
 * other male youth squad and every basketball squad except BASKET collapses into "male_academy".
 */
internal fun Squad.adobeSectionFormat(): String {
    return when(this) {
        Squad.FIRST, Squad.BASKET -> "first_male_team"
        Squad.WOMAN -> "first_female_team"
        Squad.CASTILLA -> "male_academy:castilla"
        Squad.RMC, Squad.YOUTH_A, Squad.YOUTH_B, Squad.YOUTH_C, Squad.CADET_A,
        Squad.CADET_B, Squad.INFANT_A, Squad.INFANT_B, Squad.ALEVIN_A, Squad.ALEVIN_B, Squad.ALEVIN_C,
        Squad.BENJAMIN_A, Squad.BENJAMIN_B, Squad.PRE_BENJAMIN_A, Squad.PRE_BENJAMIN_B, Squad.DEBUTANT,
        Squad.VETERAN, Squad.U21, Squad.U20, Squad.BASKET_JUNIOR, Squad.BASKET_EBA,
        Squad.BASKET_CAD_A, Squad.BASKET_CAD_B, Squad.BASKET_INF_A, Squad.BASKET_INF_B -> "male_academy"

        Squad.WOMAN_CASTILLA, Squad.WOMAN_U19, Squad.WOMAN_U17 -> "female_academy"
    }
}
