/*
 * Groups five optional contact strings, each defaulting to null, so any subset may be absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.configuration

data class AuthHelpInfoRemoteConfigurationEntity(
    val membersEmail: String? = null,
    val membersPhone: String? = null,
    val paidfansEmail: String? = null,
    val paidfansPhone: String? = null,
    val customersServiceEmail: String? = null
)
