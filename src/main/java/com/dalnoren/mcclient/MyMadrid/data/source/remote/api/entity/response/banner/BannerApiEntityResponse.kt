/*
 * Top-level wrapper for the banner API response; decoding fails unless the JSON has a data object.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerApiEntityResponse(
    val data: BannerDataApiEntityResponse,
)
