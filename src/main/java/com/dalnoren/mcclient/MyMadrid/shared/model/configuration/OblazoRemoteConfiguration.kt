/*
 * Carries one required enabled flag and nothing else.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class OblazoRemoteConfiguration(
    val enabled: Boolean,
)
