/*
 * Holds one set of per-event settings as a Realm embedded object, stored under the schema name
 * EvratoCustomFieldData, so it has no primary key and exists only inside an owning object such as
 * the value of EvratoCustomFieldMapRealmEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * The explicit name fixes the stored schema class name, so renaming the Kotlin class does not
 * change the persisted schema.
 */
@RealmClass(embedded = true, name = "EvratoCustomFieldData")
open class EvratoCustomFieldDataRealmEntity : RealmObject() {

    var defaultContainerId: String? = null

    var elementsDisplayMechanic: String? = null

    /**
     * Flags and numbers use nullable types, so a setting that was never stored reads back as null
     * rather than false or zero.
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
