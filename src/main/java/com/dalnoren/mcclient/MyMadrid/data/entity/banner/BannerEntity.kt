/*
 * Top of the banner chain, reached as data, then item, then image.
 */
package com.dalnoren.mcclient.MyMadrid.data.entity.banner

data class BannerEntity (
    val data: BannerDataEntity
)
