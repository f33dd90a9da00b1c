/*
 * Serializable request body carrying one nullable field that defaults to null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountPermitRequest(
    val field: String? = null
)
