/*
 * Holds version-related remote configuration decoded with kotlinx.serialization; every field
 * defaults to null, so keys missing from the payload decode as null instead of failing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import com.dalnoren.mcclient.MyMadrid.shared.serialization.MaintenanceRemoteConfigurationSerializer
import kotlinx.serialization.Serializable

/**
 * Delay, pagination, cache and date settings stay strings for callers to parse; maintenance is
 * decoded by its own serializer rather than the generated one.
 */
@Serializable
data class VersionRemoteConfigurationApiEntityResponse(
    val minVersion: String? = null,
    @Serializable(MaintenanceRemoteConfigurationSerializer::class)
    val maintenance: MaintenanceRemoteConfigurationApiEntityResponse? = null,
    val retryDelayTime: String? = null,
    val monthsPagination: String? = null,
    val lastCacheDeleteDate: String? = null,
    val cacheDurationSeconds: String? = null,
    val defaultSplashVideo: Boolean? = null
)
