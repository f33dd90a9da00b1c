/*
 * Three nullable display flags, each null by default, nested under the squad configuration's
 * showIn.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class RMSquadShowInRemoteConfigurationEntity(
    val home: Boolean? = null,
    val calendar: Boolean? = null,
    val rank: Boolean? = null
)
