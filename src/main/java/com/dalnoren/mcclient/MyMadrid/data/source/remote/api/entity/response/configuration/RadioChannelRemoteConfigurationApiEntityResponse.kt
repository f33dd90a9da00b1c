/*
 * Deserializable settings for one radio channel; a missing url stays null and missing competitions
 * become an empty list.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class RadioChannelRemoteConfigurationApiEntityResponse(
    val url: String? = null,
    val competitions: List<String>? = emptyList()
)
