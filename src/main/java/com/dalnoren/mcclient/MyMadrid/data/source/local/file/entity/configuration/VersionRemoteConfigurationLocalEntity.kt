/*
 * Holds version-related remote configuration as a serializable record, with every field nullable
 * and defaulting to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Because each field has a default, kotlinx.serialization can decode input that lacks any of these
 * keys, leaving that field null.
 */
@Serializable
data class VersionRemoteConfigurationLocalEntity (
    val minVersion : String? = null,
    val maintenance : MaintenanceRemoteConfigurationLocalEntity? = null,
    val retryDelayTime: String? = null,
    val monthsPagination: String? = null,
    val lastCacheDeleteDate: String? = null,
    val cacheDurationSeconds: String? = null,
    val defaultSplashVideo: Boolean? = null
)
