/*
 * Groups a global flag and optional host with optional per-team project settings.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

/**
 * Every field has a default, so a no-argument instance is disabled and empty.
 */
data class EvratoRemoteConfiguration(
    val enabled: Boolean = false,
    val host: String? = null,
    val men: EvratoProjectRemoteConfiguration? = null,
    val women: EvratoProjectRemoteConfiguration? = null,
    val juvenilU19: EvratoProjectRemoteConfiguration? = null,
    val castilla: EvratoProjectRemoteConfiguration? = null,
    val basket: EvratoProjectRemoteConfiguration? = null
)
