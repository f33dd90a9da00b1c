/*
 * Holds the third-party section of a remote configuration payload, decoded with
 * kotlinx.serialization into one optional nested block per integration.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any block still decodes, and callers
 * must null-check each block before use.
 */
@Serializable
data class ThirdPartyRemoteConfigurationApiEntityResponse(
    val evrato: EvratoRemoteConfigurationApiEntityResponse? = null,
    val sponsors: SponsorsRemoteConfigurationApiEntityResponse? = null,
    val carto: CartoRemoteConfigurationApiEntityResponse? = null,
    val adobeAnalytics: AdobeAnalyticsRemoteConfigurationApiEntityResponse? = null,
    val oT: OneTrustRemoteConfigurationApiEntityResponse? = null,
    val oblazo: OblazoRemoteConfigurationApiEntityResponse? = null,
    val appCenter: AppCenterRemoteConfigurationApiEntityResponse? = null,
    val store: StoreRemoteConfigurationApiEntityResponse? = null,
    val lava: LavaRemoteConfigurationApiEntityResponse? = null
)
