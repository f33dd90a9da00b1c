/*
 * Serializable page of account records whose mutable fields both default to null.
 */
package com.lorneza.sdk.auth.domain.model.account

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    var pageable: Pageable? = null,
    var data: List<AccountData>? = null
)
