/*
 * Holds an account application's translated names and descriptions, url and tag, and turns them
 * into the request sent over the network.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountApplicationRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountApplication(
    var names: List<AccountTranslation>? = null,
    var descriptions: List<AccountTranslation>? = null,
    var url: String? = null,
    var tag: String?
) {
    /**
     * A null list stays null instead of becoming empty, and each translation is converted in its
     * original order.
     */
    fun toRequest(): AccountApplicationRequest {
        return AccountApplicationRequest(
            names = names?.map { it.toRequest() },
            descriptions = descriptions?.map { it.toRequest() },
            url = url,
            tag = tag
        )
    }
}
