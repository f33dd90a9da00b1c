/*
 * One banner image. Its URL is read from the JSON key _publishUrl and has no default, so decoding
 * fails when that key is missing.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerImageApiEntityResponse(
    @SerialName("_publishUrl")
    val publishUrl: String,
)
