/*
 * Carries a single required enabled flag, with no default value.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class LavaRemoteConfiguration(
    val enabled: Boolean
)
