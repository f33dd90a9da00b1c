/*
 * Holds a stored enabled flag and URL, readable and writable through kotlinx.serialization.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class StoreRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val url: String,
)
