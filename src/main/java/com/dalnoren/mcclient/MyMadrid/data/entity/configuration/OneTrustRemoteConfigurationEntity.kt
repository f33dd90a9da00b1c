/*
 * Remote configuration with an enable flag, a host and a domain identifier.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

/**
 * All three fields are required and non-null.
 */
data class OneTrustRemoteConfigurationEntity(val enabled: Boolean, val host:String, val domainId: String)
