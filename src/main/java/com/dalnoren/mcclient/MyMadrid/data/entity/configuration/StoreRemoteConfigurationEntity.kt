/*
 * Pairs a required enabled flag with a store URL; neither has a default.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class StoreRemoteConfigurationEntity(
    val enabled: Boolean,
    val url: String
)
