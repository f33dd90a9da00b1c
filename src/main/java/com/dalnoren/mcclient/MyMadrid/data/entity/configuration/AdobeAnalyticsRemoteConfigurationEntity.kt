/*
 * Holds a required on/off flag together with a required launch identifier string.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AdobeAnalyticsRemoteConfigurationEntity(
    val enabled: Boolean,
    val launchId: String
)
