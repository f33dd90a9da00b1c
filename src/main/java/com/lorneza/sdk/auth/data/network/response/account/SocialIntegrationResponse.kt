/*
 * Serializable form of one social-login link on an account, with both fields nullable so either
 * may be missing from the JSON.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.SocialIntegration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialIntegrationResponse(
    @SerialName("provider") var provider: String? = null,
    @SerialName("socialId") var socialId: String? = null
) {
    /**
     * Passes provider and socialId unchanged into the domain model, including nulls.
     */
    fun toDomain(): SocialIntegration = SocialIntegration(
        provider = provider,
        socialId = socialId
    )
}
