/*
 * Builds a domain Banner from the entity's nested item, using the item's link URL and the image's
 * publish URL. The mapping is one-way, and mapTo always throws UnsupportedOperationException.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.domain.model.banner.BannerImage
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BannerEntityMapper @Inject constructor() : Mapper<BannerEntity, Banner> {

    override fun mapFrom(type: BannerEntity, vararg args: Any) =
        Banner(type.data.item.url, BannerImage(type.data.item.image.publishUrl))

    override fun mapTo(type: Banner, vararg args: Any): BannerEntity =
        throw UnsupportedOperationException()

}
