/*
 * Holds a logo's publish and dynamic URLs, read from JSON keys that start with an underscore.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both default to null, so JSON missing either key still decodes.
 */
@Serializable
data class LogoApiEntityResponse(
    @SerialName("_publishUrl") val publishUrl: String? = null,
    @SerialName("_dynamicUrl") val dynamicUrl: String? = null,
)
