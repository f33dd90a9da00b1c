/*
 * Holds one set of custom field values for an event. Instances are stored as the values of
 * EvratoEventDbEntity.customFields. Every property is nullable and starts as null, so null means
 * the value was never set, and any reader must handle it.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato

/**
 * Database entity, represents "EvratoCustomFieldData" entity.
 */
class EvratoCustomFieldDataDbEntity {
    var defaultContainerId: String? = null
    var elementsDisplayMechanic: String? = null
    /**
     * The flags are nullable Boolean, so a test needs "== true" rather than a plain if.
     */
    var enableGamification: Boolean? = null
    var gamificationApiMaxDelay: Int? = null
    var hubModeHighlightType: String? = null
    var optaId: String? = null
    var promoAudioAccessLevel: String? = null
    var promoType: String? = null
    var promoVideoAccessLevel: String? = null
    var promoVideoSrc: String? = null
    var promoVideoTitle: String? = null
    var requireUserLogin: Boolean? = null
    var resizePromoAudioOnScroll: Boolean? = null
    var resizePromoVideoOnScroll: Boolean? = null
    var scoreBarDefaultState: Boolean? = null
    var scoreBarSponsorTarget: Boolean? = null
    var scoreBarSticky: Boolean? = null
    var showScoreBar: Boolean? = null
    var tabsModeHighlightType: String? = null
    var teamOneCrest: String? = null
    var teamOneName: String? = null
    var teamTwoCrest: String? = null
    var teamTwoName: String? = null
    var timelineModeDividerColor: String? = null
    var timelineModeDividerThickness: Int? = null
}
