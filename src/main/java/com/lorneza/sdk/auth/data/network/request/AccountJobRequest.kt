/*
 * Serializable account job details; only title has no default, so every constructor call must pass
 * it, even as null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountJobRequest(
    var company: String? = null,
    var area: String? = null,
    var department: String? = null,
    var title: String?
)
