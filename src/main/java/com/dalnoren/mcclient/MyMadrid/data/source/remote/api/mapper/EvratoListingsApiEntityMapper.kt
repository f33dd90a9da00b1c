/*
 * Converts the remote listings response into the data-layer listings entity by copying every
 * event, each event's custom-field map and the project block field by field. Conversion is a
 * single pass with no renaming or type conversion of values: events are rebuilt in response order,
 * each event's custom fields are rebuilt value by value under their original keys, and the project
 * block is built last. The vararg args are never read and the class keeps no fields, so one
 * injected instance can serve every caller.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoCustomFieldDataEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoEventEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoListingsEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.evrato.EvratoProjectEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato.EvratoListingsApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The empty injectable constructor lets the injector create the mapper with no configuration, and
 * since it holds no state, callers sharing the one instance cannot affect each other.
 */
@Singleton
class EvratoListingsApiEntityMapper @Inject constructor() :
    Mapper<EvratoListingsApiEntityResponse, EvratoListingsEntity> {
    /**
     * Every value is passed through unchanged, so whatever the response holds, including an empty
     * or absent-looking value, reaches the entity as is. The events list keeps its size and order,
     * and an empty events list gives an empty list. mapValues keeps every custom-field key and
     * replaces only the value; for example, a map with keys "a" and "b" yields an entity map with
     * the same keys "a" and "b", each holding a rebuilt custom-field entity. A field added to both
     * classes must also be copied here to reach the entity.
     */
    override fun mapFrom(
        type: EvratoListingsApiEntityResponse,
        vararg args: Any
    ): EvratoListingsEntity =
        EvratoListingsEntity(
            events = type.events.map { eventData ->
                EvratoEventEntity(
                    customFields = eventData.customFields.mapValues { customFieldData ->
                        EvratoCustomFieldDataEntity(
                            defaultContainerId = customFieldData.value.defaultContainerId,
                            elementsDisplayMechanic = customFieldData.value.elementsDisplayMechanic,
                            enableGamification = customFieldData.value.enableGamification,
                            gamificationApiMaxDelay = customFieldData.value.gamificationApiMaxDelay,
                            hubModeHighlightType = customFieldData.value.hubModeHighlightType,
                            optaId = customFieldData.value.optaId,
                            promoAudioAccessLevel = customFieldData.value.promoAudioAccessLevel,
                            promoType = customFieldData.value.promoType,
                            promoVideoAccessLevel = customFieldData.value.promoVideoAccessLevel,
                            promoVideoSrc = customFieldData.value.promoVideoSrc,
                            promoVideoTitle = customFieldData.value.promoVideoTitle,
                            requireUserLogin = customFieldData.value.requireUserLogin,
                            resizePromoAudioOnScroll = customFieldData.value.resizePromoAudioOnScroll,
                            resizePromoVideoOnScroll = customFieldData.value.resizePromoVideoOnScroll,
                            scoreBarDefaultState = customFieldData.value.scoreBarDefaultState,
                            scoreBarSponsorTarget = customFieldData.value.scoreBarSponsorTarget,
                            scoreBarSticky = customFieldData.value.scoreBarSticky,
                            showScoreBar = customFieldData.value.showScoreBar,
                            tabsModeHighlightType = customFieldData.value.tabsModeHighlightType,
                            teamOneCrest = customFieldData.value.teamOneCrest,
                            teamOneName = customFieldData.value.teamOneName,
                            teamTwoCrest = customFieldData.value.teamTwoCrest,
                            teamTwoName = customFieldData.value.teamTwoName,
                            timelineModeDividerColor = customFieldData.value.timelineModeDividerColor,
                            timelineModeDividerThickness = customFieldData.value.timelineModeDividerThickness,
                        )
                    },
                    digest = eventData.digest,
                    duration = eventData.duration,
                    endAt = eventData.endAt,
                    endAtIso = eventData.endAtIso,
                    extraTime = eventData.extraTime,
                    id = eventData.id,
                    name = eventData.name,
                    onDemandTime = eventData.onDemandTime,
                    originalDuration = eventData.originalDuration,
                    startAt = eventData.startAt,
                    startAtIso = eventData.startAtIso,
                    started = eventData.started,
                )
            },
            project = EvratoProjectEntity(
                uuid = type.project.uuid,
                historyIgnore = type.project.historyIgnore,
                audioSyncDefaultDelay = type.project.audioSyncDefaultDelay,
                audioSyncMaxDelay = type.project.audioSyncMaxDelay,
                appSettings = type.project.appSettings,
                appSettingsDigest = type.project.appSettingsDigest,
                embed = type.project.embed,
                isLocalizationSupported = type.project.isLocalizationSupported
            )
        )

    /**
     * Only the response-to-entity direction is supported; calling this always throws
     * UnsupportedOperationException.
     */
    override fun mapTo(type: EvratoListingsEntity, vararg args: Any): EvratoListingsApiEntityResponse =
        throw UnsupportedOperationException()

}
