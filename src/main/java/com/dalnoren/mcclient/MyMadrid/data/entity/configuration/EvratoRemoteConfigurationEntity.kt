/*
 * Remote configuration with a global switch, a host and settings for each of five projects.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

/**
 * All properties default to null, so absent fields still build an instance.
 */
data class EvratoRemoteConfigurationEntity(
        val enabled: Boolean? = null,
        val host: String? = null,
        val men: EvratoProjectRemoteConfigurationEntity? = null,
        val women: EvratoProjectRemoteConfigurationEntity? = null,
        val juvenilU19: EvratoProjectRemoteConfigurationEntity? = null,
        val castilla: EvratoProjectRemoteConfigurationEntity? = null,
        val basket: EvratoProjectRemoteConfigurationEntity? = null
)
