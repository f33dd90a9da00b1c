/*
 * Groups squad settings: two ID strings, two flags and a nested show-in block, all nullable and
 * null by default.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class RMSquadRemoteConfiguration(
    val optaId: String? = null,
    val optaLegacyId: String? = null,
    val matchArea: Boolean? = null,
    val tickets: Boolean? = null,
    val showIn: RMSquadShowInRemoteConfiguration? = null
)
