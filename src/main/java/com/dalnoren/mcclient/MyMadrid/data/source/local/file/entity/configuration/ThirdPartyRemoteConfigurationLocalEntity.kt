/*
 * Holds the locally stored third-party section of the remote configuration as one
 * kotlinx.serialization model, with a separate nested entity for each provider.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a stored payload that lacks a provider key
 * still decodes and leaves that field null.
 */
@Serializable
data class ThirdPartyRemoteConfigurationLocalEntity(
    val evrato: EvratoRemoteConfigurationLocalEntity? = null,
    val sponsors: SponsorsRemoteConfigurationLocalEntity? = null,
    val carto: CartoRemoteConfigurationLocalEntity? = null,
    val adobeAnalytics: AdobeAnalyticsRemoteConfigurationLocalEntity? = null,
    val oT: OneTrustRemoteConfigurationLocalEntity? = null,
    val oblazo: OblazoRemoteConfigurationLocalEntity? = null,
    val appCenter: AppCenterRemoteConfigurationLocalEntity? = null,
    val store: StoreRemoteConfigurationLocalEntity? = null,
    val lava: LavaRemoteConfigurationLocalEntity? = null
)
