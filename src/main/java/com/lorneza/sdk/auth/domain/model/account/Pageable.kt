/*
 * Serializable paging metadata. Every field is a nullable String defaulting to null, so keys
 * missing from input still decode.
 */
package com.lorneza.sdk.auth.domain.model.account

import kotlinx.serialization.Serializable

@Serializable
data class Pageable(
    var page: String? = null,
    var size: String? = null,
    var previousPage: String? = null,
    var nextPage: String? = null,
    var totalPages: String? = null,
    var totalElements: String? = null,
)
