/*
 * Decodes a link's title and URL from JSON; missing keys stay null.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalLinkApiEntityResponse(
    val title: String? = null,
    val url: String? = null
)
