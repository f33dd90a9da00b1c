/*
 * Pairs a provider with a social id; both are mutable and default to null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class SocialIntegrationRequest(
    var provider: String? = null,
    var socialId: String? = null,
)
