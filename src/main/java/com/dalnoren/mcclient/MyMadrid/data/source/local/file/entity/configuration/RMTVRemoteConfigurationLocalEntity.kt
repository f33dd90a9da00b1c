/*
 * Holds two strings that kotlinx.serialization reads from the keys "es" and "en".
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if either key is missing, since neither property has a default.
 */
@Serializable
data class RMTVRemoteConfigurationLocalEntity(@SerialName("es") val es : String,
                                              @SerialName("en") val en : String)
