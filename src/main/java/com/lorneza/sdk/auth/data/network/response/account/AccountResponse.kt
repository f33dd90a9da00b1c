/*
 * Maps a paged account response into the domain Account model.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.Account
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val pageable: PageableResponse?,
    val data: List<AccountDataResponse>? = null
) {
    /**
     * A null pageable or data list stays null instead of being converted, and a data field missing
     * from the response also yields null.
     */
    fun toDomain(): Account {
        return Account(
            pageable = pageable?.toDomain(),
            data = data?.toDomain()
        )
    }
}
