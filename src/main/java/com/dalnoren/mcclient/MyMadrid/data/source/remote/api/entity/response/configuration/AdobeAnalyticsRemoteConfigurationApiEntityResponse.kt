/*
 * Holds a remote analytics configuration; neither field has a default, so JSON missing either key
 * fails to decode.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AdobeAnalyticsRemoteConfigurationApiEntityResponse(
    val enabled: Boolean,
    val launchId: String
)
