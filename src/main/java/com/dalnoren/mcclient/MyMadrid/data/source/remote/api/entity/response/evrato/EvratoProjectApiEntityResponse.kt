/*
 * Holds one project record that kotlinx.serialization decodes from a remote API response, with its
 * settings string, digest, delay values and localisation flag.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.evrato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent; SerialName maps the
 * snake_case keys, while uuid and embed are matched by their property names.
 */
@Serializable
data class EvratoProjectApiEntityResponse (
    val uuid: String,
    @SerialName("history_ignore")val historyIgnore: Int,
    @SerialName("audio_sync_default_delay")val audioSyncDefaultDelay: Int,
    @SerialName("audio_sync_max_delay")val audioSyncMaxDelay: Int,
    @SerialName("app_settings")val appSettings: String,
    @SerialName("app_settings_digest")val appSettingsDigest: String,
    val embed: String,
    @SerialName("is_localisation_supported") val isLocalizationSupported: Boolean,
)
