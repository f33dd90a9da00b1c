/*
 * Groups remote settings for each third-party integration into one value; every entry is nullable
 * and defaults to null, so a configuration lacking any section still constructs and callers must
 * null-check before use.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class ThirdPartyRemoteConfiguration (

    val evrato : EvratoRemoteConfiguration? = null,
    val sponsors : SponsorsRemoteConfiguration? = null,
    val carto : CartoRemoteConfiguration? = null,
    val adobeAnalytics : AdobeAnalyticsRemoteConfiguration? = null,
    val oT : OneTrustRemoteConfiguration? = null,
    val oblazo : OblazoRemoteConfiguration? = null,
    val appCenter : AppCenterRemoteConfiguration? = null,
    val store : StoreRemoteConfiguration? = null,
    val lava : LavaRemoteConfiguration? = null,

)
