/*
 * Models a small JSON object that kotlinx.serialization decodes into an optional slug, title and
 * path.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so absent keys decode without error; the JSON key "_path" fills
 * path.
 */
@Serializable
data class PriceDateSaleLinkEntityResponse(
    val slug: String? = null,
    val title: String? = null,
    @SerialName("_path")
    val path: String? = null
)
