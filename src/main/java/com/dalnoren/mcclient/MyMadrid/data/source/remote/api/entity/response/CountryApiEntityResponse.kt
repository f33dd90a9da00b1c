/*
 * Decodes one country record from a remote API's JSON, mapping keys such as id and prefix to
 * differently named properties.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so a missing or null key makes decoding fail.
 */
@Serializable
data class CountryApiEntityResponse(
    @SerialName("id") val cca3Code: String,
    @SerialName("cca2") val cca2Code: String,
    @SerialName("name") val officialName: String,
    @SerialName("prefix") val phonePrefix: String,
    @SerialName("suffixes") val phoneSuffixes: List<String>,
    @SerialName("flag") val flag: String
)
