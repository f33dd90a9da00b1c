/*
 * Version-level remote settings where every field is nullable and defaults to null; even time- and
 * count-like values are Strings that callers must convert.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class VersionRemoteConfigurationEntity(
    val minVersion: String? = null,
    val maintenance: MaintenanceRemoteConfigurationEntity? = null,
    val retryDelayTime: String? = null,
    val monthsPagination: String? = null,
    val lastCacheDeleteDate: String? = null,
    val cacheDurationSeconds: String? = null,
    val defaultSplashVideo: Boolean? = null
)
