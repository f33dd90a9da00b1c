/*
 * Emulator settings for kotlinx.serialization: an absent emulated decodes as null, while matchId
 * is required.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class EmulatorConfigurationLocalEntity(
    val emulated: Boolean? = null,
    val matchId: String,
)
