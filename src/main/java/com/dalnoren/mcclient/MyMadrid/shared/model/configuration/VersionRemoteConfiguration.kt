/*
 * Carries version-level remote settings such as a minimum version, maintenance state and cache
 * timing; every field is nullable, defaulting to null when absent.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class VersionRemoteConfiguration(
    val minVersion: String? = null,
    val maintenance: MaintenanceRemoteConfiguration? = null,
    val retryDelayTime: Int? = null,
    val monthsPagination: Int? = null,
    val lastCacheDeleteDate: String? = null,
    val cacheDurationSeconds: Int? = null,
    val defaultSplashVideo: Boolean? = null


)
