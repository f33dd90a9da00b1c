/*
 * Decodes a single optional field, null when absent, and wraps it in the domain AccountPermit.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountPermit
import kotlinx.serialization.Serializable

@Serializable
data class PermitResponse(
    val field: String? = null
) {
    fun toDomain(): AccountPermit = AccountPermit(field)
}
