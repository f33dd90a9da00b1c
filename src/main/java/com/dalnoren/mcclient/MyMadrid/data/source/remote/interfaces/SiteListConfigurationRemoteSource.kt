/*
 * Remote contract for the site list configuration; SiteListConfigurationRemoteSourceImpl
 * implements it by emitting one mapped service result per collection.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface SiteListConfigurationRemoteSource {
    fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>>
}
