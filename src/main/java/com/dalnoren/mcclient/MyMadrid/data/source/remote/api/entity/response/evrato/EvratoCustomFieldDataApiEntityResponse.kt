package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato

import kotlinx.serialization.Serializable

/**
 * Holds custom-field values as kotlinx.serialization decodes them. Every property is nullable and
 * defaults to null, so a key left out of the JSON decodes to null instead of failing. Callers must
 * therefore treat null as "not sent", which differs from false, zero or an empty string. Because
 * it is a data class, two instances are equal only when all these values match.
 */
@Serializable
data class EvratoCustomFieldDataApiEntityResponse(
    val defaultContainerId: String? = null,
    val elementsDisplayMechanic: String? = null,
    val enableGamification: Boolean? = null,
    val gamificationApiMaxDelay: Int? = null,
    val hubModeHighlightType: String? = null,
    val optaId: String? = null,
    val promoAudioAccessLevel: String? = null,
    val promoType: String? = null,
    val promoVideoAccessLevel: String? = null,
    val promoVideoSrc: String? = null,
    val promoVideoTitle: String? = null,
    val requireUserLogin: Boolean? = null,
    val resizePromoAudioOnScroll: Boolean? = null,
    val resizePromoVideoOnScroll: Boolean? = null,
    val scoreBarDefaultState: Boolean? = null,
    val scoreBarSponsorTarget: Boolean? = null,
    val scoreBarSticky: Boolean? = null,
    val showScoreBar: Boolean? = null,
    val tabsModeHighlightType: String? = null,
    val teamOneCrest: String? = null,
    val teamOneName: String? = null,
    val teamTwoCrest: String? = null,
    val teamTwoName: String? = null,
    val timelineModeDividerColor: String? = null,
    val timelineModeDividerThickness: Int? = null
)
