/*
 * Declares read-only local access to the site-list configuration. Apart from the inherited clear,
 * it has no method that writes.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import kotlinx.coroutines.flow.Flow

interface SiteListConfigurationLocalSource: LocalSource {
    /**
     * It takes no key, so only one configuration can be read through it.
     */
    fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>>
}
