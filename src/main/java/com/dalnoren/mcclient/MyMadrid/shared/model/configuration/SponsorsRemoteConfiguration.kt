/*
 * Groups settings for two sponsors; either one defaults to null when absent.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class SponsorsRemoteConfiguration(
    val adidas: SponsorRemoteConfiguration? = null,
    val emirates: SponsorRemoteConfiguration? = null
)
