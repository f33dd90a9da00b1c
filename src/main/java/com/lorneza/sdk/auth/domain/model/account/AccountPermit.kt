/*
 * Serializable permit model that is converted into a network request object.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountPermitRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountPermit(
    val field: String? = null

) {

    /**
     * Passes field through unchanged, even when null.
     */
    fun toRequest(): AccountPermitRequest = AccountPermitRequest(field)
}
