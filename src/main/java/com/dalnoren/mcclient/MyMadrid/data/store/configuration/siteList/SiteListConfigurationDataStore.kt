/*
 * Shared contract for reading the site list configuration, implemented by both its local and
 * remote stores; each returns a flow holding either a failure or the entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.SiteListConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

import kotlinx.coroutines.flow.Flow

interface SiteListConfigurationDataStore : DataStore {

    fun getConfiguration(): Flow<Either<Failure, SiteListConfigurationEntity>>
}
