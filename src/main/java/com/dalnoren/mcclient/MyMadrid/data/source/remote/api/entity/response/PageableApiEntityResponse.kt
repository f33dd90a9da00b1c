/*
 * Carries paging metadata from a remote response, holding each count and page reference as an
 * optional string.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when a key is missing.
 */
@Serializable
data class PageableApiEntityResponse(
    val page: String? = null,
    val size: String? = null,
    val previousPage: String? = null,
    val nextPage: String? = null,
    val totalPages: String? = null,
    val totalElements: String? = null,
)
