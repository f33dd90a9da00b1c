/*
 * Converts a data-layer Evrato listings entity into the domain EvratoListings model, in one
 * direction only. mapFrom walks the entity's events list, rebuilding each event along with the
 * values of its custom-field map, then copies the project block field by field. mapTo refuses the
 * reverse conversion. The class has no fields, so the shared instance carries nothing from one
 * call to the next.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoCustomFieldData
import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoEvent
import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoListings
import com.dalnoren.mcclient.MyMadrid.domain.model.evrato.EvratoProject
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kept as one instance by the injector. Because the class holds no fields, sharing it between
 * callers does not let one mapping affect another.
 */
@Singleton
class EvratoListingsEntityMapper
    /**
     * The empty injectable constructor lets the dependency graph create this mapper with no
     * arguments or collaborators.
     */
    @Inject
    constructor() : Mapper<EvratoListingsEntity, EvratoListings> {
        // Builds the domain model in one expression. map produces one EvratoEvent per entity
        // event, so the events list keeps its size and order, and an empty events list yields an
        // empty list. The vararg args exist to match the Mapper signature but are never read here.
        // Event fields and project fields are copied by name with no conversion, so each value
        // reaches the domain model as the entity holds it; project.appSettings is passed across as
        // it stands.
        override fun mapFrom(
            type: EvratoListingsEntity,
            vararg args: Any,
        ): EvratoListings =
            EvratoListings(
                events =
                    type.events.map { data ->
                        EvratoEvent(
                            customFields =
                                data.customFields.mapValues {
                                    // mapValues keeps every key of the entity's customFields map
                                    // and its iteration order, replacing only the value. For
                                    // example, a map with two keys gives a map with the same two
                                    // keys, each pointing to a new EvratoCustomFieldData built
                                    // from 25 named arguments copied one to one. A property added
                                    // to both classes is not carried over unless it is also added
                                    // to this call.
                                    EvratoCustomFieldData(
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
                                        timelineModeDividerThickness = it.value.timelineModeDividerThickness,
                                    )
                                },
                            digest = data.digest,
                            duration = data.duration,
                            endAt = data.endAt,
                            endAtIso = data.endAtIso,
                            extraTime = data.extraTime,
                            id = data.id,
                            name = data.name,
                            onDemandTime = data.onDemandTime,
                            originalDuration = data.originalDuration,
                            startAt = data.startAt,
                            startAtIso = data.startAtIso,
                            started = data.started,
                        )
                    },
                project =
                    EvratoProject(
                        uuid = type.project.uuid,
                        historyIgnore = type.project.historyIgnore,
                        audioSyncDefaultDelay = type.project.audioSyncDefaultDelay,
                        audioSyncMaxDelay = type.project.audioSyncMaxDelay,
                        appSettings = type.project.appSettings,
                        appSettingsDigest = type.project.appSettingsDigest,
                        embed = type.project.embed,
                        isLocalizationSupported = type.project.isLocalizationSupported,
                    ),
            )

        // The reverse conversion is not supported: every call throws
        // UnsupportedOperationException, so this class can only map from entity to domain.
        override fun mapTo(
            type: EvratoListings,
            vararg args: Any,
        ): EvratoListingsEntity = throw UnsupportedOperationException()
    }
