/*
 * Serializable account model that is converted into a network request object.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountPenyaRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountPenya(
    var id: String? = null,
    var name: String?
) {

    /**
     * Copies id and name across in order, nulls included.
     */
    fun toRequest(): AccountPenyaRequest = AccountPenyaRequest(id, name)
}
