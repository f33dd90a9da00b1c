/*
 * Converts the remote site-list configuration response into SiteListConfigurationEntity by
 * carrying its whiteList across; only this direction is implemented, and mapping back throws.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.entity.response.configuration.SiteListConfigurationApiEntityResponse
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteListConfigurationApiEntityMapper @Inject constructor() :
    Mapper<SiteListConfigurationApiEntityResponse, SiteListConfigurationEntity> {

    override fun mapFrom(
        type: SiteListConfigurationApiEntityResponse,
        vararg args: Any
    ): SiteListConfigurationEntity = with(type) {
        // whiteList is passed through unchanged, with no filtering applied here.
        SiteListConfigurationEntity(whiteList = whiteList)
    }

    override fun mapTo(
        type: SiteListConfigurationEntity,
        vararg args: Any
    ): SiteListConfigurationApiEntityResponse {
        // Entity-to-response mapping is not supported, so every call fails with
        // UnsupportedOperationException.
        throw UnsupportedOperationException()
    }
}
