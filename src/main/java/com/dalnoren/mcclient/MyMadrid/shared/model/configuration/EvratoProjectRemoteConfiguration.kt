/*
 * Pairs an enabled flag with the project id it governs.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class EvratoProjectRemoteConfiguration(
    val enabled: Boolean,
    val projectId: String
)
