/*
 * Holds two optional profile tier settings, member and madridista, each null when absent.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class ProfileRemoteConfiguration(
    val member: ProfileTierRemoteConfiguration? = null,
    val madridista: ProfileTierRemoteConfiguration? = null
)
