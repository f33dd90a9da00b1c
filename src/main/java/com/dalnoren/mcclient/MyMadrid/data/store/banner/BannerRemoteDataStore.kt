/*
 * Fetches banners by passing the language straight to the remote source and returning its flow
 * unchanged, with no caching, mapping or error handling of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.BannerRemoteSource
import com.dalnoren.mcclient.MyMadrid.data.store.RemoteDataStore
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BannerRemoteDataStore @Inject constructor(val bannerRemoteSource: BannerRemoteSource) :
    RemoteDataStore(), BannerDataStore {

    override fun getBanner(language: String): Flow<Either<Failure, BannerEntity>> {
        return bannerRemoteSource.getBanner(language)
    }
}
