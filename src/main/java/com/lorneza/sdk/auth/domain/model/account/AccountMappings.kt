/*
 * Serializable wrapper holding a Pageable and a list of AccountMapping, both defaulting to null
 * when absent from decoded input.
 */
package com.lorneza.sdk.auth.domain.model.account

import kotlinx.serialization.Serializable

@Serializable
data class AccountMappings(
    var pageable: Pageable? = null,
    var data: List<AccountMapping>? = null
)
