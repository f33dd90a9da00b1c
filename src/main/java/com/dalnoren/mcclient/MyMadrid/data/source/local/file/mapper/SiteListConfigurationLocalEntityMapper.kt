/*
 * Turns a site-list configuration read from local files into the data-layer entity by carrying
 * over its white list. It is an injected singleton that holds no state.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.file.entity.configuration.SiteListConfigurationLocalEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteListConfigurationLocalEntityMapper @Inject constructor() :
    Mapper<
            SiteListConfigurationLocalEntity,
            SiteListConfigurationEntity> {

    override fun mapFrom(
        type: SiteListConfigurationLocalEntity,
        vararg args: Any
    ): SiteListConfigurationEntity {
        return SiteListConfigurationEntity(
            whiteList = type.whiteList
        )
    }

    /**
     * Converting back to the file form is not supported: every call throws
     * UnsupportedOperationException.
     */
    override fun mapTo(type: SiteListConfigurationEntity, vararg args: Any): SiteListConfigurationLocalEntity {
        throw UnsupportedOperationException()
    }
}
