/*
 * Binds the banner remote store, a no-op local store typed for BannerEntity and the default local
 * strategy into the generic factory, keyed by String.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpLocalDataStore
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * The local slot holds a no-op store, so in this wiring banners have no local store of their own.
 */
class BannerDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: NoOpLocalDataStore<BannerEntity>,
    remoteDataStore: BannerRemoteDataStore
) : DataStoreFactory<String, BannerEntity, BannerDataStore, NoOpLocalDataStore<BannerEntity>, BannerRemoteDataStore>(
        localStrategy, localStore, remoteDataStore
    )
