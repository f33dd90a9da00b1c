/*
 * Serializable pair of a social provider and its ID, which can be turned into a request model.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.SocialIntegrationRequest
import kotlinx.serialization.Serializable

@Serializable
data class SocialIntegration(
    var provider: String? = null,
    var socialId: String? = null,
) {
    /**
     * Passes provider, then socialId, by position.
     */
    fun toRequest() = SocialIntegrationRequest(provider, socialId)
}
