/*
 * Builds the emulator-configuration store factory by passing the injected strategy, local store
 * and remote store to the generic DataStoreFactory base. The strategy is the one bound under the
 * DefaultDataLocalStoreStrategy qualifier. The base is typed with String keys and
 * EmulatorConfigurationEntity items, and the class adds no members of its own.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator

import com.dalnoren.mcclient.MyMadrid.data.entity.configuration.EmulatorConfigurationEntity
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import javax.inject.Inject

/**
 * Arguments go to the base constructor unchanged, in strategy, local, remote order.
 */
class EmulatorConfigurationDataStoreFactory @Inject constructor(
    @DefaultDataLocalStoreStrategy  localStrategy: DataLocalStoreStrategy,
    localStore: EmulatorConfigurationLocalDataStore,
    remoteDataStore: EmulatorConfigurationRemoteDataStore
) :
    DataStoreFactory<String, EmulatorConfigurationEntity, EmulatorConfigurationDataStore, EmulatorConfigurationLocalDataStore, EmulatorConfigurationRemoteDataStore>(
        localStrategy,
        localStore,
        remoteDataStore
    )
