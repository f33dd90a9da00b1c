/*
 * Serializable request body with a nullable id that defaults to null and a name that constructor
 * callers must pass, even as null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountPenyaRequest(
    var id: String? = null,
    var name: String?
)
