/*
 * Pairs a required on/off flag with a required URL string.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class CartoRemoteConfigurationEntity(
    val enabled: Boolean,
    val url: String
)
