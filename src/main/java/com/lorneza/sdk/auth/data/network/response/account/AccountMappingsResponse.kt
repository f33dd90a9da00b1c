/*
 * Wraps a page of account mappings from a network response and converts it, with its paging data,
 * into the AccountMappings domain model.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountMappings

data class AccountMappingsResponse(
    var pageable: PageableResponse?  = null,
    var data: List<AccountMappingResponse>?  = null
) {
    /**
     * A missing pageable or data list stays null in the result rather than becoming empty.
     */
    fun toDomain(): AccountMappings {
        return AccountMappings(
            pageable = pageable?.toDomain(),
            data = data?.toDomain()
        )
    }
}
