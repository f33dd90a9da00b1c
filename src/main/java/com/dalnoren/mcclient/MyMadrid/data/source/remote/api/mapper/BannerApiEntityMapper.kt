/*
 * Flattens a decoded banner API response into the nested banner entity chain, keeping only the
 * item's link URL and its image's publish URL. Only mapFrom is implemented; the reverse direction
 * throws. As a constructor-injected singleton it holds no state.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerDataEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerImageEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerItemEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.banner.BannerApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerApiEntityMapper @Inject constructor() :
    Mapper<BannerApiEntityResponse, BannerEntity> {
    /**
     * The nested path is read with plain property access, so every level must be present in the
     * decoded response; any args passed in are ignored.
     */
    override fun mapFrom(type: BannerApiEntityResponse, vararg args: Any): BannerEntity {
        return BannerEntity(
            BannerDataEntity(
                BannerItemEntity(
                    type.data.banner.item.url,
                    BannerImageEntity(
                        type.data.banner.item.image.publishUrl
                    )
                )
            )
        )
    }

    /**
     * Entity-to-response conversion is not supported, and every call fails with
     * UnsupportedOperationException.
     */
    override fun mapTo(type: BannerEntity, vararg args: Any): BannerApiEntityResponse {
        throw UnsupportedOperationException()
    }
}
