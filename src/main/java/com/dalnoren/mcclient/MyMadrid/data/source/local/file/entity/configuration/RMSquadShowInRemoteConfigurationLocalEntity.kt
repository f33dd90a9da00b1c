/*
 * Holds the three showIn flags nested inside a squad's configuration entry.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults make absent keys decode as null, not false.
 */
@Serializable
data class RMSquadShowInRemoteConfigurationLocalEntity(
    @SerialName("home") val home: Boolean? = null,
    @SerialName("calendar") val calendar: Boolean? = null,
    @SerialName("rank") val rank: Boolean? = null
)
