/*
 * Declares how a banner is fetched for a given language, as a flow that emits either a failure or
 * the banner entity.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import kotlinx.coroutines.flow.Flow

interface BannerDataStore : DataStore {
    fun getBanner(language: String): Flow<Either<Failure, BannerEntity>>
}
