/*
 * Holds optional remote configuration for two sponsors, each null by default.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class SponsorsRemoteConfigurationEntity(
    val adidas: SponsorRemoteConfigurationEntity? = null,
    val emirates: SponsorRemoteConfigurationEntity? = null
)
