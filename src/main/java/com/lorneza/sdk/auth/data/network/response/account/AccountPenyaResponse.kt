/*
 * Deserializable account penya payload whose two fields default to null when absent, copied field
 * for field into the domain AccountPenya.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountPenya
import kotlinx.serialization.Serializable

@Serializable
data class AccountPenyaResponse(
    val id: String? = null,
    val name: String? = null
) {
    fun toDomain(): AccountPenya {
        return AccountPenya(id, name)
    }
}
