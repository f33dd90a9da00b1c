package com.dalnoren.mcclient.MyMadrid.domain.model.evrato

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The custom settings an experience event carries (promo media, score bar, teams, timeline).
 */
@Parcelize
data class EvratoCustomFieldData(
    val defaultContainerId: String?,
    val elementsDisplayMechanic: String?,
    val enableGamification: Boolean?,
    val gamificationApiMaxDelay: Int?,
    val hubModeHighlightType: String?,
    val optaId: String?,
    val promoAudioAccessLevel: String?,
    val promoType: String?,
    val promoVideoAccessLevel: String?,
    val promoVideoSrc: String?,
    val promoVideoTitle: String?,
    val requireUserLogin: Boolean?,
    val resizePromoAudioOnScroll: Boolean?,
    val resizePromoVideoOnScroll: Boolean?,
    val scoreBarDefaultState: Boolean?,
    val scoreBarSponsorTarget: Boolean?,
    val scoreBarSticky: Boolean?,
    val showScoreBar: Boolean?,
    val tabsModeHighlightType: String?,
    val teamOneCrest: String?,
    val teamOneName: String?,
    val teamTwoCrest: String?,
    val teamTwoName: String?,
    val timelineModeDividerColor: String?,
    val timelineModeDividerThickness: Int?
) : Parcelable
