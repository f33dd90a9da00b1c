/*
 * Holds an enabled flag with a host and domain id, all required.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class OneTrustRemoteConfiguration(
    val enabled: Boolean,
    val host: String,
    val domainId: String
)
