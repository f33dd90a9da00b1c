/*
 * Holds one optional enabled flag that defaults to null when omitted.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AuthProviderRemoteConfigurationEntity(
    val enabled: Boolean? = null
)
