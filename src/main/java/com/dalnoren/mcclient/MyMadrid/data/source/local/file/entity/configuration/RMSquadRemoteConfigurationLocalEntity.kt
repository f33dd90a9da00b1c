/*
 * Describes one squad's locally stored remote configuration for kotlinx.serialization, with showIn
 * nested as its own serializable type.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object with missing keys still decodes.
 */
@Serializable
data class RMSquadRemoteConfigurationLocalEntity(
    @SerialName("optaId") val optaId: String? = null,
    @SerialName("optaLegacyId") val optaLegacyId: String? = null,
    @SerialName("matchArea") val matchArea: Boolean? = null,
    @SerialName("tickets") val tickets: Boolean? = null,
    @SerialName("showIn") val showIn: RMSquadShowInRemoteConfigurationLocalEntity? = null
)
