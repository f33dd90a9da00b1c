/*
 * Converts cached Evrato listings between the Realm persistence classes and plain DB entity
 * classes, in both directions, building new objects each time and ignoring the extra args. mapFrom
 * walks each event and turns its Realm list of key/value custom-field entries into a Map keyed by
 * entry key; it also copies the project and the timestamp. mapTo reverses this, packing events and
 * custom fields into RealmLists and deriving the listing id from the project uuid. The mapper
 * keeps no state between calls, so the one singleton instance can serve any caller.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoCustomFieldDataDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoEventDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoListingsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoProjectDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldDataRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldMapRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoEventRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoListingsRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoProjectRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mapper class used to transform from EvratoListingsRealmEntity (local database data layer) to EvratoListingsDbEntity (DB domain layer) and
 * vice versa
 */
@Singleton
class EvratoRealmEntityMapper @Inject constructor() :
    Mapper<EvratoListingsRealmEntity, EvratoListingsDbEntity> {

    /**
     * Maps a EvratoListingsRealmEntity (local data layer) to a EvratoListingsDbEntity (domain layer).
     * @param type the EvratoListingsRealmEntity to be mapped
     * @return EvratoListingsDbEntity which is part of the local domain.
     */
    override fun mapFrom(type: EvratoListingsRealmEntity,
                         vararg args: Any): EvratoListingsDbEntity {
        // Builds a fresh DbEntity; any field not assigned below keeps whatever the DbEntity
        // constructor gives it.
        return EvratoListingsDbEntity().also {
            // A null events list is treated as empty, so the result always has a non-null events
            // list, and map keeps the Realm order of events.
            it.events = (type.events?: emptyList()).map {
                // The outer event is named value because the `it` inside the also block below
                // refers to the new EvratoEventDbEntity.
                value->
                EvratoEventDbEntity().also {
                    it.id = value.id
                    // Custom fields go from a list of entries to a Map: a null key becomes the key
                    // "", and associate keeps the last pair when keys repeat, so two entries keyed
                    // "a" leave one map entry holding the second entry's data. A null customFields
                    // list stays null here instead of becoming an empty map.
                    it.customFields = value.customFields?.map {  custom ->
                        (custom.key ?: "") to
                        EvratoCustomFieldDataDbEntity().also {
                            // Every field reads custom.value through a safe call, so an entry
                            // whose value is null still yields a data entity, with all of these
                            // fields set to null.
                            mapped->
                            mapped.defaultContainerId = custom.value?.defaultContainerId
                            mapped.elementsDisplayMechanic = custom.value?.elementsDisplayMechanic
                            mapped.enableGamification = custom.value?.enableGamification
                            mapped.gamificationApiMaxDelay = custom.value?.gamificationApiMaxDelay
                            mapped.hubModeHighlightType = custom.value?.hubModeHighlightType
                            mapped.optaId = custom.value?.optaId
                            mapped.promoAudioAccessLevel = custom.value?.promoAudioAccessLevel
                            mapped.promoType = custom.value?.promoType
                            mapped.promoVideoAccessLevel = custom.value?.promoVideoAccessLevel
                            mapped.promoVideoSrc = custom.value?.promoVideoSrc
                            mapped.promoVideoTitle = custom.value?.promoVideoTitle
                            mapped.requireUserLogin = custom.value?.requireUserLogin
                            mapped.resizePromoAudioOnScroll = custom.value?.resizePromoAudioOnScroll
                            mapped.resizePromoVideoOnScroll = custom.value?.resizePromoVideoOnScroll
                            mapped.scoreBarDefaultState = custom.value?.scoreBarDefaultState
                            mapped.scoreBarSponsorTarget = custom.value?.scoreBarSponsorTarget
                            mapped.scoreBarSticky = custom.value?.scoreBarSticky
                            mapped.showScoreBar = custom.value?.showScoreBar
                            mapped.tabsModeHighlightType = custom.value?.tabsModeHighlightType
                            mapped.teamOneCrest = custom.value?.teamOneCrest
                            mapped.teamOneName = custom.value?.teamOneName
                            mapped.teamTwoCrest = custom.value?.teamTwoCrest
                            mapped.teamTwoName = custom.value?.teamTwoName
                            mapped.timelineModeDividerColor = custom.value?.timelineModeDividerColor
                            mapped.timelineModeDividerThickness = custom.value?.timelineModeDividerThickness
                        }
                    }?.associate { it.first to it.second }
                    // The remaining scalar event fields are copied unchanged after the custom
                    // fields are built.
                    it.digest = value.digest
                    it.duration = value.duration
                    it.endAt = value.endAt
                    it.endAtIso = value.endAtIso
                    it.extraTime = value.extraTime
                    it.name = value.name
                    it.onDemandTime = value.onDemandTime
                    it.originalDuration = value.originalDuration
                    it.startAt = value.startAt
                    it.startAtIso = value.startAtIso
                    it.started = value.started
                }
            }
            // A null project becomes an empty EvratoProjectDbEntity, so callers never get a
            // null project from this mapper.
            it.project = if(type.project != null)
                // The !! reads are reached only in this branch, after type.project was seen to be
                // non-null.
                EvratoProjectDbEntity().also { mapped ->
                    mapped.uuid = type.project!!.uuid
                    mapped.historyIgnore = type.project!!.historyIgnore
                    mapped.audioSyncDefaultDelay = type.project!!.audioSyncDefaultDelay
                    mapped.audioSyncMaxDelay = type.project!!.audioSyncMaxDelay
                    mapped.appSettings = type.project!!.appSettings
                    mapped.appSettingsDigest = type.project!!.appSettingsDigest
                    mapped.embed = type.project!!.embed
                    mapped.isLocalizationSupported = type.project!!.isLocalizationSupported
                }
            else { EvratoProjectDbEntity() }
            // The stored createTimestamp is carried over as-is rather than reset, so mapping does
            // not change the recorded time.
            it.createTimestamp = type.createTimestamp
        }

    }

    /**
     * Maps a EvratoListingsDbEntity (local domain layer) to EvratoListingsRealmEntity (data layer).
     * @param type EvratoListingsDbEntity to be mapped.
     * @return EvratoListingsRealmEntity in the data layer.
     */
    override fun mapTo(type: EvratoListingsDbEntity,
                       vararg args: Any): EvratoListingsRealmEntity {
        // mapTo rebuilds the Realm graph: events become a RealmList of event entities, and each
        // event's custom-field Map becomes a RealmList of key/value entries.
        return EvratoListingsRealmEntity().also {
            // The RealmList is filled first and assigned to it.events only after every event is
            // converted.
            val realmList = RealmList<EvratoEventRealmEntity>()
            realmList.addAll(
                (type.events?: emptyList()).map {
                    // As in mapFrom, value names the source event because `it` is taken by the new
                    // Realm event.
                    value->
                    EvratoEventRealmEntity().also {
                        // customsRealm starts empty and is always assigned, so a null customFields
                        // map is stored as an empty list. A round trip therefore turns null into
                        // an empty map: null, then an empty RealmList, then an empty list in
                        // mapFrom, and associate gives an empty map.
                        val customsRealm = RealmList<EvratoCustomFieldMapRealmEntity>()
                        // Entries are added in the map's iteration order, and because map keys are
                        // unique, no key appears twice in the list built here.
                        value.customFields?.let { customs->
                            customs.forEach { (k, v) ->
                                customsRealm.add(
                                    EvratoCustomFieldMapRealmEntity().also {
                                        it.key = k
                                        // Each field of v is read without a safe call, so v is
                                        // used as a non-null value here, unlike the nullable
                                        // custom.value in mapFrom.
                                        it.value = EvratoCustomFieldDataRealmEntity().also {
                                            val mapped = v
                                            it.defaultContainerId = mapped.defaultContainerId
                                            it.elementsDisplayMechanic = mapped.elementsDisplayMechanic
                                            it.enableGamification = mapped.enableGamification
                                            it.gamificationApiMaxDelay = mapped.gamificationApiMaxDelay
                                            it.hubModeHighlightType = mapped.hubModeHighlightType
                                            it.optaId = mapped.optaId
                                            it.promoAudioAccessLevel = mapped.promoAudioAccessLevel
                                            it.promoType = mapped.promoType
                                            it.promoVideoAccessLevel = mapped.promoVideoAccessLevel
                                            it.promoVideoSrc = mapped.promoVideoSrc
                                            it.promoVideoTitle = mapped.promoVideoTitle
                                            it.requireUserLogin = mapped.requireUserLogin
                                            it.resizePromoAudioOnScroll = mapped.resizePromoAudioOnScroll
                                            it.resizePromoVideoOnScroll = mapped.resizePromoVideoOnScroll
                                            it.scoreBarDefaultState = mapped.scoreBarDefaultState
                                            it.scoreBarSponsorTarget = mapped.scoreBarSponsorTarget
                                            it.scoreBarSticky = mapped.scoreBarSticky
                                            it.showScoreBar = mapped.showScoreBar
                                            it.tabsModeHighlightType = mapped.tabsModeHighlightType
                                            it.teamOneCrest = mapped.teamOneCrest
                                            it.teamOneName = mapped.teamOneName
                                            it.teamTwoCrest = mapped.teamTwoCrest
                                            it.teamTwoName = mapped.teamTwoName
                                            it.timelineModeDividerColor = mapped.timelineModeDividerColor
                                            it.timelineModeDividerThickness = mapped.timelineModeDividerThickness
                                        }
                                    }
                                )
                            }
                        }
                        // The scalar fields are set after the custom-field list is built; the list
                        // itself is attached on the next line.
                        it.id = value.id
                        it.customFields = customsRealm
                        it.digest = value.digest
                        it.duration = value.duration
                        it.endAt = value.endAt
                        it.endAtIso = value.endAtIso
                        it.extraTime = value.extraTime
                        it.name = value.name
                        it.onDemandTime = value.onDemandTime
                        it.originalDuration = value.originalDuration
                        it.startAt = value.startAt
                        it.startAtIso = value.startAtIso
                        it.started = value.started
                    }
                }
            )
            // Events are stored as the RealmList built above, never null; a null events list on
            // the DbEntity becomes an empty RealmList.
            it.events = realmList
            // As in mapFrom, a null project is replaced by an empty EvratoProjectRealmEntity
            // instead of being stored as null.
            it.project = if(type.project != null)
                // This branch mirrors the project copy in mapFrom, field for field, so a project
                // survives a round trip with the same values.
                EvratoProjectRealmEntity().also { mapped ->
                    mapped.uuid = type.project!!.uuid
                    mapped.historyIgnore = type.project!!.historyIgnore
                    mapped.audioSyncDefaultDelay = type.project!!.audioSyncDefaultDelay
                    mapped.audioSyncMaxDelay = type.project!!.audioSyncMaxDelay
                    mapped.appSettings = type.project!!.appSettings
                    mapped.appSettingsDigest = type.project!!.appSettingsDigest
                    mapped.embed = type.project!!.embed
                    mapped.isLocalizationSupported = type.project!!.isLocalizationSupported
                }
                else { EvratoProjectRealmEntity() }
            // createTimestamp passes through unchanged, matching mapFrom.
            it.createTimestamp = type.createTimestamp
            // The listing id is taken from the project uuid and must run after it.project is set.
            // Since the project is never null at this point, the "" fallback applies only when the
            // uuid is null; a project with uuid "abc" gives id "abc", and every listing without a
            // uuid gets the same id "".
            it.id = it.project?.uuid?: ""
        }
    }
}
