/*
 * Wraps a single required on/off flag with no other settings.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AppCenterRemoteConfigurationEntity(
    val enabled: Boolean
)
