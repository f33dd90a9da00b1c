/*
 * Pairs a required on/off flag with a URL string; neither has a default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class ProfileTierRemoteConfiguration(
    val enabled: Boolean,
    val url: String
)
