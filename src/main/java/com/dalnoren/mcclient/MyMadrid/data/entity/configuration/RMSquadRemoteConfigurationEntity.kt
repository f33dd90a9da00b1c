/*
 * Squad configuration whose values are all nullable and default to null when absent, with display
 * flags nested under showIn.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class RMSquadRemoteConfigurationEntity(
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val matchArea: Boolean? = null,
    val tickets: Boolean? = null,
    val showIn: RMSquadShowInRemoteConfigurationEntity? = null
)
