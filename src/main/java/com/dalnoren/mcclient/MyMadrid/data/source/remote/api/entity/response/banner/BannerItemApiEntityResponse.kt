/*
 * Holds one decoded banner entry: its link URL and its nested image object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerItemApiEntityResponse(
    val url: String,
    val image: BannerImageApiEntityResponse
)
