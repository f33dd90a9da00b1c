/*
 * Dagger factory that assembles an EvratoDataStoreFactory in two steps. First the constructor
 * receives the strategy and both stores, then network status is attached through the shared
 * base-factory injector. The four providers are stored at construction and asked again on every
 * get(), so how often each dependency is rebuilt depends on how its own binding is scoped.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a EvratoDataStoreFactory from the local store strategy and the local and remote
 * stores, then sets network status as a member. No scope is declared here, so each get() returns a
 * new instance.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
public final class EvratoDataStoreFactory_Factory implements Factory<EvratoDataStoreFactory> {
  /**
   * Supplies the strategy bound under the DefaultDataLocalStoreStrategy qualifier recorded on the
   * class, so the graph must provide a binding with that qualifier.
   */
  public final Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider;

  public final Provider<EvratoLocalDataStore> evratoLocalDataStoreProvider;

  public final Provider<EvratoRemoteDataStore> evratoRemoteDataStoreProvider;

  /**
   * Never called directly here: get() only wraps it as a lazy value, so building the factory does
   * not request network status.
   */
  public final Provider<NetworkStatus> networkStatusProvider;

  public EvratoDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<EvratoLocalDataStore> evratoLocalDataStoreProvider,
      Provider<EvratoRemoteDataStore> evratoRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.dataLocalStoreStrategyProvider = dataLocalStoreStrategyProvider;
    this.evratoLocalDataStoreProvider = evratoLocalDataStoreProvider;
    this.evratoRemoteDataStoreProvider = evratoRemoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public EvratoDataStoreFactory get() {
    // Java evaluates the three arguments left to right (strategy, then local store, then remote
    // store) before the constructor runs, so network status is not yet set while the constructor
    // executes.
    EvratoDataStoreFactory instance = newInstance(
        dataLocalStoreStrategyProvider.get(), 
        evratoLocalDataStoreProvider.get(), 
        evratoRemoteDataStoreProvider.get());
    // DoubleCheck.lazy defers networkStatusProvider.get() until the lazy value is first read and
    // then reuses that result.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static EvratoDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<EvratoLocalDataStore> evratoLocalDataStoreProvider,
      Provider<EvratoRemoteDataStore> evratoRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new EvratoDataStoreFactory_Factory(dataLocalStoreStrategyProvider, evratoLocalDataStoreProvider, evratoRemoteDataStoreProvider, networkStatusProvider);
  }

  /**
   * Builds the object without member injection, so a caller using this directly must also set
   * network status, for example through EvratoDataStoreFactory_MembersInjector.
   */
  public static EvratoDataStoreFactory newInstance(DataLocalStoreStrategy dataLocalStoreStrategy,
      EvratoLocalDataStore evratoLocalDataStore, EvratoRemoteDataStore evratoRemoteDataStore) {
    return new EvratoDataStoreFactory(dataLocalStoreStrategy, evratoLocalDataStore, evratoRemoteDataStore);
  }
}
