/*
 * Serializable OneTrust settings; no field has a default, so decoding needs all three present.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class OneTrustRemoteConfigurationLocalEntity(
    val enabled: Boolean,
    val host: String,
    val domainId: String
)
