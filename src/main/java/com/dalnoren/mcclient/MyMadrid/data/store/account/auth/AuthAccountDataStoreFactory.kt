/*
 * Binds the generic factory to String keys, AuthAccountEntity data, and the local and remote auth
 * stores. Both stores implement AuthAccountDataStore, so the factory's cast to D holds whichever
 * one is picked. All collaborators are injected, with the strategy taken from the
 * DefaultDataLocalStoreStrategy qualifier. The selection logic is inherited unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth

import androidx.compose.runtime.internal.StabilityInferred
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

@StabilityInferred(parameters = 1)
open class AuthAccountDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy localStrategy: DataLocalStoreStrategy,
    localStore: AuthAccountLocalDataStore,
    remoteDataStore: AuthAccountRemoteDataStore
) : DataStoreFactory<String, AuthAccountEntity, AuthAccountDataStore, AuthAccountLocalDataStore, AuthAccountRemoteDataStore>(
    localStrategy,
    localStore,
    remoteDataStore
)
