/*
 * Decodes paging metadata, with absent fields left null, and passes it as strings into the domain
 * Pageable.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.Pageable
import kotlinx.serialization.Serializable

@Serializable
data class PageableResponse(
    val page: String? = null,
    val size: String? = null,
    val previousPage: String? = null,
    val nextPage: String? = null,
    val totalPages: String? = null,
    val totalElements: String? = null
) {
    /**
     * Arguments are positional, so their order must match Pageable's constructor.
     */
    fun toDomain(): Pageable = Pageable(
        page,
        size,
        previousPage,
        nextPage,
        totalPages,
        totalElements
    )
}
