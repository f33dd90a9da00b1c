/*
 * Dagger factory that builds a MatchDataStoreFactory from the qualified strategy and the match
 * local and remote stores, then attaches network status through the shared base-factory injector.
 * No scope is declared, so every get() creates a new factory object. The providers are asked again
 * on each call, so reuse of the stores depends on their own bindings.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
public final class MatchDataStoreFactory_Factory implements Factory<MatchDataStoreFactory> {
  /**
   * Must be the binding carrying the DefaultDataLocalStoreStrategy qualifier recorded on the
   * class.
   */
  public final Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider;

  public final Provider<MatchLocalDataStore> matchLocalDataStoreProvider;

  public final Provider<MatchRemoteDataStore> matchRemoteDataStoreProvider;

  /**
   * Only wrapped lazily in get(), never called while the factory is being built.
   */
  public final Provider<NetworkStatus> networkStatusProvider;

  public MatchDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<MatchLocalDataStore> matchLocalDataStoreProvider,
      Provider<MatchRemoteDataStore> matchRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.dataLocalStoreStrategyProvider = dataLocalStoreStrategyProvider;
    this.matchLocalDataStoreProvider = matchLocalDataStoreProvider;
    this.matchRemoteDataStoreProvider = matchRemoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public MatchDataStoreFactory get() {
    // Arguments are evaluated left to right, so the strategy is requested first, then the local
    // store, then the remote store; network status is not set until after the constructor returns.
    MatchDataStoreFactory instance = newInstance(
        dataLocalStoreStrategyProvider.get(), 
        matchLocalDataStoreProvider.get(), 
        matchRemoteDataStoreProvider.get());
    // DoubleCheck.lazy postpones the network status request until first use and then keeps that
    // one result.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static MatchDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<MatchLocalDataStore> matchLocalDataStoreProvider,
      Provider<MatchRemoteDataStore> matchRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new MatchDataStoreFactory_Factory(dataLocalStoreStrategyProvider, matchLocalDataStoreProvider, matchRemoteDataStoreProvider, networkStatusProvider);
  }

  /**
   * Skips member injection; objects made here have no network status until
   * MatchDataStoreFactory_MembersInjector or the shared injector is applied.
   */
  public static MatchDataStoreFactory newInstance(DataLocalStoreStrategy dataLocalStoreStrategy,
      MatchLocalDataStore matchLocalDataStore, MatchRemoteDataStore matchRemoteDataStore) {
    return new MatchDataStoreFactory(dataLocalStoreStrategy, matchLocalDataStore, matchRemoteDataStore);
  }
}
