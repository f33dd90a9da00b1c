/*
 * Groups two optional sponsor settings; their null defaults let decoding succeed when either
 * sponsor's entry is absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

@Serializable
data class SponsorsRemoteConfigurationLocalEntity(
    val adidas: SponsorRemoteConfigurationLocalEntity? = null,
    val emirates: SponsorRemoteConfigurationLocalEntity? = null
)
