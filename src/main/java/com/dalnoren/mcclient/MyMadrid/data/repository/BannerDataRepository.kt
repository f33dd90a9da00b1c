/*
 * Fetches the promotional banner for a language from the remote banner store only and converts
 * each emitted entity to the domain Banner. Failures pass through unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.BannerEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.banner.BannerRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.banner.Banner
import com.dalnoren.mcclient.MyMadrid.domain.repository.BannerRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BannerDataRepository @Inject constructor(
        private val bannerDataStoreFactory: BannerDataStoreFactory,
        private val bannerEntityMapper: BannerEntityMapper
) : BannerRepository {

    override fun getBanner(language: String): Flow<Either<Failure, Banner>> {
        // The cast is needed because getBanner is declared on BannerRemoteDataStore. If the
        // factory returns any other type, a ClassCastException is thrown.
        return (bannerDataStoreFactory.retrieveRemoteDataStore() as BannerRemoteDataStore)
                .getBanner(language).map {
                    it.map {
                        bannerEntityMapper.mapFrom(it)
                    }
                }
    }
}
