/*
 * Holds one set of optional event settings: promo audio and video options, score bar flags, team
 * names and crests, highlight types and timeline divider styling, with no behaviour of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.evrato

/**
 * Every property is nullable, so readers must treat null as unset; as a data class, equality and
 * copy cover all fields.
 */
data class  EvratoCustomFieldDataEntity (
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
)
