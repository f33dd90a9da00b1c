package com.dalnoren.mcclient.MyMadrid.shared.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.shared.Constants.Squad as Ids

/**
 * The club's teams. [id] is the team's current (Opta) id and [legacyId] its older one, both from
 * Constants.Squad. Titles are built from [sportNameRes], [categoryNameRes] and [teamNameRes]
 * with [defaultFormatter] ("category team") or [rankFormatter] ("sport · category team").
 */
enum class Squad(
    val id: String,
    val legacyId: String,
    @StringRes val sportNameRes: Int,
    @StringRes val teamNameRes: Int,
    @StringRes val categoryNameRes: Int?,
    @DrawableRes val onboardingImgRes: Int?
) {
    FIRST(Ids.MENS_FOOTBALL_FIRST_ID, Ids.MENS_FOOTBALL_FIRST_LEGACY_ID, R.string.sport_football, R.string.squad_team_first, null, R.drawable.squad_first),
    WOMAN(Ids.WOMENS_FOOTBALL_ID, Ids.WOMENS_FOOTBALL_LEGACY_ID, R.string.sport_football, R.string.squad_team_first, R.string.squad_category_women, R.drawable.squad_woman),
    CASTILLA(Ids.MENS_FOOTBALL_CASTILLA_ID, Ids.MENS_FOOTBALL_CASTILLA_LEGACY_ID, R.string.sport_football, R.string.squad_team_castilla, null, R.drawable.squad_castilla),
    RMC(Ids.MENS_FOOTBALL_3_ID, Ids.MENS_FOOTBALL_3_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_c, null),
    YOUTH_A(Ids.MENS_FOOTBALL_ACADEMY_U19_ID, Ids.MENS_FOOTBALL_ACADEMY_U19_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_youth_a, null),
    YOUTH_B(Ids.MENS_FOOTBALL_ACADEMY_U19_2_ID, Ids.MENS_FOOTBALL_ACADEMY_U19_2_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_youth_b, null),
    YOUTH_C(Ids.MENS_FOOTBALL_ACADEMY_U19_3_ID, Ids.MENS_FOOTBALL_ACADEMY_U19_3_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_youth_c, null),
    CADET_A(Ids.MENS_FOOTBALL_ACADEMY_U17_ID, Ids.MENS_FOOTBALL_ACADEMY_U17_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_cadet_a, null),
    CADET_B(Ids.MENS_FOOTBALL_ACADEMY_U16_ID, Ids.MENS_FOOTBALL_ACADEMY_U16_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_cadet_b, null),
    INFANT_A(Ids.MENS_FOOTBALL_ACADEMY_U14_ID, Ids.MENS_FOOTBALL_ACADEMY_U14_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_infant_a, null),
    INFANT_B(Ids.MENS_FOOTBALL_ACADEMY_U14_2_ID, Ids.MENS_FOOTBALL_ACADEMY_U14_2_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_infant_b, null),
    ALEVIN_A(Ids.MENS_FOOTBALL_UNDER_12_ID, Ids.MENS_FOOTBALL_UNDER_12_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_alevin_a, null),
    ALEVIN_B(Ids.MENS_FOOTBALL_UNDER_12_2_ID, Ids.MENS_FOOTBALL_UNDER_12_2_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_alevin_b, null),
    ALEVIN_C(Ids.MENS_FOOTBALL_UNDER_12_3_ID, Ids.MENS_FOOTBALL_UNDER_12_3_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_alevin_c, null),
    BENJAMIN_A(Ids.MENS_FOOTBALL_UNDER_10_ID, Ids.MENS_FOOTBALL_UNDER_10_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_benjamin_a, null),
    BENJAMIN_B(Ids.MENS_FOOTBALL_UNDER_10_2_ID, Ids.MENS_FOOTBALL_UNDER_10_2_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_benjamin_b, null),
    PRE_BENJAMIN_A(Ids.MENS_FOOTBALL_UNDER_8_ID, Ids.MENS_FOOTBALL_UNDER_8_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_pre_benjamin_a, null),
    PRE_BENJAMIN_B(Ids.MENS_FOOTBALL_UNDER_8_2_ID, Ids.MENS_FOOTBALL_UNDER_8_2_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_pre_benjamin_b, null),
    DEBUTANT(Ids.MENS_FOOTBALL_UNDER_5_ID, Ids.MENS_FOOTBALL_UNDER_5_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_debutant, null),
    VETERAN(Ids.MENS_FOOTBALL_VETERANS_ID, Ids.MENS_FOOTBALL_VETERANS_LEGACY_ID, R.string.sport_football, R.string.squad_team_veteran, null, null),
    U21(Ids.MENS_FOOTBALL_ACADEMY_U21_ID, Ids.MENS_FOOTBALL_ACADEMY_U21_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_u21, null),
    U20(Ids.MENS_FOOTBALL_ACADEMY_U20_ID, Ids.MENS_FOOTBALL_ACADEMY_U20_LEGACY_ID, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_u20, null),
    WOMAN_CASTILLA(Ids.WOMENS_FOOTBALL_CASTILLA_ID, Ids.WOMENS_FOOTBALL_CASTILLA_LEGACY, R.string.sport_football, R.string.squad_team_castilla, R.string.squad_category_women, null),
    WOMAN_U19(Ids.WOMENS_FOOTBALL_ACADEMY_U19, Ids.WOMENS_FOOTBALL_ACADEMY_U19_LEGACY, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_women_u19, null),
    WOMAN_U17(Ids.WOMENS_FOOTBALL_ACADEMY_U17, Ids.WOMENS_FOOTBALL_ACADEMY_U17_LEGACY, R.string.sport_football, R.string.squad_team_academy, R.string.squad_category_women_u17, null),
    BASKET(Ids.MENS_BASKET_ID, Ids.MENS_BASKET_LEGACY_ID, R.string.sport_basketball, R.string.squad_team_first, null, R.drawable.squad_basket),
    BASKET_JUNIOR(Ids.MENS_BASKET_U19_ID, Ids.MENS_BASKET_U19_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_junior, null),
    BASKET_EBA(Ids.MENS_BASKET_ACADEMY_EBA, Ids.MENS_BASKET_ACADEMY_EBA_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_eba, null),
    BASKET_CAD_A(Ids.MENS_BASKET_ACADEMY_CAD_A, Ids.MENS_BASKET_ACADEMY_CAD_A_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_cadet_a, null),
    BASKET_CAD_B(Ids.MENS_BASKET_ACADEMY_CAD_B, Ids.MENS_BASKET_ACADEMY_CAD_B_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_cadet_b, null),
    BASKET_INF_A(Ids.MENS_BASKET_ACADEMY_INF_A, Ids.MENS_BASKET_ACADEMY_INF_A_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_infant_a, null),
    BASKET_INF_B(Ids.MENS_BASKET_ACADEMY_INF_B, Ids.MENS_BASKET_ACADEMY_INF_B_LEGACY, R.string.sport_basketball, R.string.squad_team_academy, R.string.squad_category_infant_b, null);

    /** "{category} {team}"; a missing category leaves the team alone. */
    val defaultFormatter: String get() = if (categoryNameRes == null) "{1}" else "{0} {1}"

    /** "{sport} · {category} {team}". */
    val rankFormatter: String get() = if (categoryNameRes == null) "{0} · {2}" else "{0} · {1} {2}"

    companion object {
        val ids: Set<String> = entries.map { it.id }.toSet()
        val legacyIds: Set<String> = entries.map { it.legacyId }.toSet()

        /** Every squad but the first teams of each sport and gender. */
        val academySquads: Set<Squad> = entries.toSet() - setOf(FIRST, WOMAN, BASKET)

        fun withOptaId(optaId: String): Squad? = entries.firstOrNull { it.id == optaId }
    }
}
