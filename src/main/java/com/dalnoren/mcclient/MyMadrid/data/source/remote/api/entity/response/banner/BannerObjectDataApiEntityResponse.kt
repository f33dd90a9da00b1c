/*
 * Wrapper matching a JSON object whose only field holds one banner item.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerObjectDataApiEntityResponse(
    val item: BannerItemApiEntityResponse
)
