/*
 * Settings for one profile tier: whether it is enabled and its URL.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class ProfileTierRemoteConfigurationEntity(
        val enabled: Boolean,
        val url: String
)
