/*
 * Describes a serializable maintenance setting: whether it is active and why.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when either key is absent.
 */
@Serializable
data class MaintenanceRemoteConfigurationLocalEntity(
    val enabled: Boolean? = null,
    val reason: String? = null
)
