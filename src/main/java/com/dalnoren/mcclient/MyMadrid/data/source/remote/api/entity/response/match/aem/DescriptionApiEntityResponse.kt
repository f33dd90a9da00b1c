/*
 * Decodes a description's plaintext from JSON, leaving null when the key is absent.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.match.aem

import kotlinx.serialization.Serializable

@Serializable
data class DescriptionApiEntityResponse(
    val plaintext: String? = null
)
