/*
 * Holds two required strings, es and en, decoded from JSON, where a missing key makes decoding
 * fail.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration

import kotlinx.serialization.Serializable

@Serializable
data class RMTVRemoteConfigurationApiEntityResponse(
    val es: String,
    val en: String
)
