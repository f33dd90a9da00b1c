/*
 * Groups optional per-service remote configuration blocks; any block may be omitted, leaving it
 * null, so callers must check each one before use.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class ThirdPartyRemoteConfigurationEntity(
    val evrato: EvratoRemoteConfigurationEntity? = null,
    val sponsors: SponsorsRemoteConfigurationEntity? = null,
    val carto: CartoRemoteConfigurationEntity? = null,
    val adobeAnalytics: AdobeAnalyticsRemoteConfigurationEntity? = null,
    val oT: OneTrustRemoteConfigurationEntity? = null,
    val oblazo: OblazoRemoteConfigurationEntity? = null,
    val appCenter: AppCenterRemoteConfigurationEntity? = null,
    val store: StoreRemoteConfigurationEntity? = null,
    val lava: LavaRemoteConfigurationEntity? = null
)
