/*
 * The object found under data in the banner response, which must contain a banner field to decode.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerDataApiEntityResponse(
    val banner: BannerObjectDataApiEntityResponse,
)
