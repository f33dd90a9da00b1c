/*
 * Serializable config with one required enabled flag for this service.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AppCenterRemoteConfigurationLocalEntity(
    val enabled: Boolean
)
