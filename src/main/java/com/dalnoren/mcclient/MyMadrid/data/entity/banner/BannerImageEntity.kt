/*
 * Holds only the image's publishUrl, reached through BannerItemEntity.image.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.banner

data class BannerImageEntity(
    val publishUrl: String
)
