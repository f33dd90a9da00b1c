/*
 * Wraps a single required enabled flag in an immutable data class.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class LavaRemoteConfigurationEntity(
    val enabled: Boolean
)
