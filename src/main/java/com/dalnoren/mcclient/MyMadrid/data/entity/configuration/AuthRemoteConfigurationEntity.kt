/*
 * Nests the provider group and the help-contact group beside an optional enabled flag, with every
 * field defaulting to null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AuthRemoteConfigurationEntity(
    val enabled: Boolean? = null,
    val providers: AuthProvidersRemoteConfigurationEntity? = null,
    val helpInfo: AuthHelpInfoRemoteConfigurationEntity? = null
)
