/*
 * Holds three nullable visibility flags whose defaults are null, so null stays distinct from
 * false.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class RMSquadShowInRemoteConfiguration(
    val home: Boolean? = null,
    val calendar: Boolean? = null,
    val rank: Boolean? = null
)
