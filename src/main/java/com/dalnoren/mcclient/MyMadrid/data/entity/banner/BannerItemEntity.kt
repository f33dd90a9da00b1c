/*
 * Pairs a url with its BannerImageEntity; both are required and non-null.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.banner

data class BannerItemEntity(
    val url: String,
    val image: BannerImageEntity
)
