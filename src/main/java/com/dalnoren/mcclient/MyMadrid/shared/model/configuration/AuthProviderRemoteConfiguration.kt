/*
 * Nullable enabled flag defaulting to null, so unset is distinguishable from false.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AuthProviderRemoteConfiguration(
    val enabled: Boolean? = null
)
