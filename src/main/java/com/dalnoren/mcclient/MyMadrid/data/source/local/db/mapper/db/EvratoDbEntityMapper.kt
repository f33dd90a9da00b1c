/*
 * Translates cached Evrato listings (an ordered list of events, each with a keyed map of
 * custom-field records, plus one project record) between the database objects and the domain
 * objects. mapFrom reads the database tree top down and fills gaps only at the event list, each
 * event's custom-field map and the project fields; event and custom-field values pass through as
 * they are. mapTo rebuilds the tree from scratch with no-arg constructors filled inside apply
 * blocks, so its result always has an event list and a project object. The singleton holds no
 * state, so the two methods can be called in any order.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoCustomFieldDataEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoEventEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoProjectEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoCustomFieldDataDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoEventDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoListingsDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.evrato.EvratoProjectDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts cached Evrato listings between the nullable database model and the non-null domain
 * model. The two directions are not exact inverses: values missing in the database are replaced by
 * defaults on read, and those defaults are then written back as real values.
 */
@Singleton
class EvratoDbEntityMapper @Inject constructor() :
    Mapper<EvratoListingsDbEntity, EvratoListingsEntity> {
    /**
     * Builds the domain listing in one expression, copying fields by name, so a field added to the
     * event, custom-field or project types must be added here and in mapTo alike. Every project
     * field goes through its own ?. and ?: pair. For example, a stored null project reads back as
     * uuid "", historyIgnore 0, both audio-sync delays 0, appSettings, appSettingsDigest and embed
     * "", and isLocalizationSupported false.
     */
    override fun mapFrom(type: EvratoListingsDbEntity, vararg args: Any): EvratoListingsEntity {
        // A null event list becomes an empty list; a present list is mapped one event per element
        // in the same order.
        return EvratoListingsEntity(
                events = type.events?.map { event ->
                    EvratoEventEntity(
                            customFields = (event.customFields ?: mapOf()).mapValues {
                                // Runs once per map entry. mapValues keeps each key and its
                                // iteration order and replaces only the value, so a custom field
                                // is read back under the same key it was stored with. A null
                                // customFields on the event is turned into an empty map first.
                                EvratoCustomFieldDataEntity(
                                        defaultContainerId = it.value.defaultContainerId,
                                        elementsDisplayMechanic = it.value.elementsDisplayMechanic,
                                        enableGamification = it.value.enableGamification,
                                        gamificationApiMaxDelay = it.value.gamificationApiMaxDelay,
                                        hubModeHighlightType = it.value.hubModeHighlightType,
                                        optaId = it.value.optaId,
                                        promoAudioAccessLevel = it.value.promoAudioAccessLevel,
                                        promoType = it.value.promoType,
                                        promoVideoAccessLevel = it.value.promoVideoAccessLevel,
                                        promoVideoSrc = it.value.promoVideoSrc,
                                        promoVideoTitle = it.value.promoVideoTitle,
                                        requireUserLogin = it.value.requireUserLogin,
                                        resizePromoAudioOnScroll = it.value.resizePromoAudioOnScroll,
                                        resizePromoVideoOnScroll = it.value.resizePromoVideoOnScroll,
                                        scoreBarDefaultState = it.value.scoreBarDefaultState,
                                        scoreBarSponsorTarget = it.value.scoreBarSponsorTarget,
                                        scoreBarSticky = it.value.scoreBarSticky,
                                        showScoreBar = it.value.showScoreBar,
                                        tabsModeHighlightType = it.value.tabsModeHighlightType,
                                        teamOneCrest = it.value.teamOneCrest,
                                        teamOneName = it.value.teamOneName,
                                        teamTwoCrest = it.value.teamTwoCrest,
                                        teamTwoName = it.value.teamTwoName,
                                        timelineModeDividerColor = it.value.timelineModeDividerColor,
                                        timelineModeDividerThickness = it.value.timelineModeDividerThickness
                                    )
                            },
                            digest = event.digest,
                            duration = event.duration,
                            endAt = event.endAt,
                            endAtIso = event.endAtIso,
                            extraTime = event.extraTime,
                            id = event.id,
                            name = event.name,
                            onDemandTime = event.onDemandTime,
                            originalDuration = event.originalDuration,
                            startAt = event.startAt,
                            startAtIso = event.startAtIso,
                            started = event.started
                    )
                } ?: listOf(),
                project = EvratoProjectEntity(
                        uuid = type.project?.uuid ?: "",
                        historyIgnore = type.project?.historyIgnore ?: 0,
                        audioSyncDefaultDelay = type.project?.audioSyncDefaultDelay ?: 0,
                        audioSyncMaxDelay = type.project?.audioSyncMaxDelay ?: 0,
                        appSettings = type.project?.appSettings ?: "",
                        appSettingsDigest = type.project?.appSettingsDigest ?: "",
                        embed = type.project?.embed ?: "",
                        isLocalizationSupported = type.project?.isLocalizationSupported ?: false
                )
        )
    }

    /**
     * Every object in the result is newly created, so no database object passed to an earlier call
     * is changed. Because of the defaults in mapFrom, a listing read from a null project is
     * written here as a project with uuid "" and zero delays.
     */
    override fun mapTo(type: EvratoListingsEntity, vararg args: Any): EvratoListingsDbEntity {
        // apply runs the block on the new object and then returns that same object, so every
        // property is already assigned when it is returned; this needs the database types to have
        // no-arg constructors and settable properties.
        return EvratoListingsDbEntity().apply {
            // An empty domain event list is stored as an empty list, not null, so a later mapFrom
            // cannot tell it apart from a list that was never stored.
            events = type.events.map {
                // Here `it` is the domain event and `this` is the new database event, so
                // unqualified names on the left of each assignment refer to the database object.
                EvratoEventDbEntity().apply {
                    this.id = it.id
                    // The nested lambda shadows `it`: inside it, `it` is the map entry and
                    // it.value is the domain custom field. After the block closes, `it` again
                    // means the event, as in the digest line and those after it.
                    customFields = it.customFields.mapValues {
                        EvratoCustomFieldDataDbEntity().apply {
                            // Sets the same custom-field properties that mapFrom reads, one for
                            // one, with no defaults in this direction.
                            this.defaultContainerId = it.value.defaultContainerId
                            this.elementsDisplayMechanic = it.value.elementsDisplayMechanic
                            this.enableGamification = it.value.enableGamification
                            this.gamificationApiMaxDelay = it.value.gamificationApiMaxDelay
                            this.hubModeHighlightType = it.value.hubModeHighlightType
                            this.optaId = it.value.optaId
                            this.promoAudioAccessLevel = it.value.promoAudioAccessLevel
                            this.promoType = it.value.promoType
                            this.promoVideoAccessLevel = it.value.promoVideoAccessLevel
                            this.promoVideoSrc = it.value.promoVideoSrc
                            this.promoVideoTitle = it.value.promoVideoTitle
                            this.requireUserLogin = it.value.requireUserLogin
                            this.resizePromoAudioOnScroll = it.value.resizePromoAudioOnScroll
                            this.resizePromoVideoOnScroll = it.value.resizePromoVideoOnScroll
                            this.scoreBarDefaultState = it.value.scoreBarDefaultState
                            this.scoreBarSponsorTarget = it.value.scoreBarSponsorTarget
                            this.scoreBarSticky = it.value.scoreBarSticky
                            this.showScoreBar = it.value.showScoreBar
                            this.tabsModeHighlightType = it.value.tabsModeHighlightType
                            this.teamOneCrest = it.value.teamOneCrest
                            this.teamOneName = it.value.teamOneName
                            this.teamTwoCrest = it.value.teamTwoCrest
                            this.teamTwoName = it.value.teamTwoName
                            this.timelineModeDividerColor = it.value.timelineModeDividerColor
                            this.timelineModeDividerThickness = it.value.timelineModeDividerThickness
                        }
                    }
                    digest = it.digest
                    duration = it.duration
                    endAt = it.endAt
                    endAtIso = it.endAtIso
                    extraTime = it.extraTime
                    name = it.name
                    onDemandTime = it.onDemandTime
                    originalDuration = it.originalDuration
                    startAt = it.startAt
                    startAtIso = it.startAtIso
                    started = it.started
                }
            }
            // A project object is always created and all its fields copied, so this method never
            // hands the database side a null project.
            project = EvratoProjectDbEntity().apply {
                uuid = type.project.uuid
                historyIgnore = type.project.historyIgnore
                audioSyncDefaultDelay = type.project.audioSyncDefaultDelay
                audioSyncMaxDelay = type.project.audioSyncMaxDelay
                appSettings = type.project.appSettings
                appSettingsDigest = type.project.appSettingsDigest
                embed = type.project.embed
                isLocalizationSupported = type.project.isLocalizationSupported
            }
        }
    }
}
