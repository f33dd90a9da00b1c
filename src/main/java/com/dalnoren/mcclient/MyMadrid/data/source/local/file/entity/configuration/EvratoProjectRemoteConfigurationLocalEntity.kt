/*
 * Describes a serializable project setting: an on/off flag and an identifier stored under the key
 * "id".
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class EvratoProjectRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    @SerialName("id")
    val projectId: String
)
