/*
 * Binds the guest account local store, a no-op remote store and the default local strategy into
 * the generic factory, keyed by String.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.guest

import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * The factory hands out GuestAccountDataStore, and its remote slot holds NoOpRemoteDataStore
 * rather than a guest-specific remote store.
 */
class GuestAccountDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: GuestAccountLocalDataStore,
    remoteDataStore: NoOpRemoteDataStore
) :
    DataStoreFactory<String, GuestAccountEntity, GuestAccountDataStore, GuestAccountLocalDataStore, NoOpRemoteDataStore>(
        localStrategy, localStore, remoteDataStore
    )
