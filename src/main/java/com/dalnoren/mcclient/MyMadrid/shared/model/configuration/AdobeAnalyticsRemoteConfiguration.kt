/*
 * Remote settings for Adobe Analytics: an enabled flag and launchId string.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AdobeAnalyticsRemoteConfiguration(
    val enabled: Boolean,
    val launchId: String
)
