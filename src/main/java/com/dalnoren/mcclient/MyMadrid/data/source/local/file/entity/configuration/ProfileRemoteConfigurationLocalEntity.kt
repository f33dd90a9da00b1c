/*
 * Serializable pair of optional per-tier profile settings; a tier missing from the input decodes
 * as null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class ProfileRemoteConfigurationLocalEntity(
    val member: ProfileTierRemoteConfigurationLocalEntity? = null,
    val madridista: ProfileTierRemoteConfigurationLocalEntity? = null,
)
