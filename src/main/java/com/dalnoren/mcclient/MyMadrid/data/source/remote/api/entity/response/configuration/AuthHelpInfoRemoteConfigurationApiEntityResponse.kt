/*
 * Carries contact emails and phones from remote configuration for members, paidfans and customer
 * service.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a key missing from the payload decodes as null rather than
 * failing.
 */
@Serializable
data class AuthHelpInfoRemoteConfigurationApiEntityResponse(val membersEmail: String? = null,
                                                            val membersPhone: String? = null,
                                                            val paidfansEmail: String? = null,
                                                            val paidfansPhone: String? = null,
                                                            val customersServiceEmail: String? = null)
