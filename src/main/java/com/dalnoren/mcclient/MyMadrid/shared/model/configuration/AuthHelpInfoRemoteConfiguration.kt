/*
 * Optional contact emails and phones for auth help; every field defaults to null.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model.configuration

data class AuthHelpInfoRemoteConfiguration(
    val membersEmail: String? = null,
    val membersPhone: String? = null,
    val paidfansEmail: String? = null,
    val paidfansPhone: String? = null,
    val customersServiceEmail: String? = null
)
