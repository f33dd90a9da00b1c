/*
 * Holds an optional maintenance flag and reason; both default to null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class MaintenanceRemoteConfiguration(
    val enabled: Boolean? = null,
    val reason: String? = null,
)
