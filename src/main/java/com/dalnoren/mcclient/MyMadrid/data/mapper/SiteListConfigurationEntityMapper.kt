/*
 * Turns the site list entity into the domain SiteListConfiguration by copying its whiteList. A
 * null whiteList becomes empty through orEmpty, so the domain model never holds null there.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.SiteListConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the SiteListConfigurationEntity (data layer model)
 * into a SiteListConfiguration (domain layer model).
 */
@Singleton
class SiteListConfigurationEntityMapper @Inject constructor():
    Mapper<SiteListConfigurationEntity, SiteListConfiguration> {

    override fun mapFrom(type: SiteListConfigurationEntity, vararg args: Any): SiteListConfiguration {
        return SiteListConfiguration(
            whiteList = type.whiteList.orEmpty()
        )
    }

    /**
     * Every call to mapTo throws, so this mapper only works from entity to domain.
     */
    override fun mapTo(type: SiteListConfiguration, vararg args: Any): SiteListConfigurationEntity {
        throw UnsupportedOperationException()
    }
}
