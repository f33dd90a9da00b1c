/*
 * Middle layer of the banner nesting: BannerEntity holds this, and this holds one
 * BannerItemEntity.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.banner

data class BannerDataEntity (
    val item: BannerItemEntity
)
