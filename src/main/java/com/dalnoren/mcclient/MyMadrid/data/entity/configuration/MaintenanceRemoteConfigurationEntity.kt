/*
 * Nullable flag and reason, both defaulting to null when not supplied.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class MaintenanceRemoteConfigurationEntity(
    val enabled: Boolean? = null,
    val reason: String? = null
)
