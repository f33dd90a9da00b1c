/*
 * Optional contact emails and phone numbers for members, paidfans and customer service.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a missing key still decodes.
 */
@Serializable
data class AuthHelpInfoRemoteConfigurationLocalEntity(
    val membersEmail: String? = null,
    val membersPhone: String? = null,
    val paidfansEmail: String? = null,
    val paidfansPhone: String? = null,
    val customersServiceEmail: String? = null,
)
