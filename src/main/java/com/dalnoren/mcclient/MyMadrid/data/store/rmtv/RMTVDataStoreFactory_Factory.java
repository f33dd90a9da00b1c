/*
 * Assembles RMTVDataStoreFactory from a local-store strategy plus RMTV local and remote stores,
 * then injects a network status after construction. Each get() resolves the first three providers,
 * builds through newInstance(), and only then hands over a lazily resolved network status.
 * create() and the constructor just keep the four providers; the qualifier metadata notes
 * DefaultDataLocalStoreStrategy on one dependency.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
@DaggerGenerated
public final class RMTVDataStoreFactory_Factory implements Factory<RMTVDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<RMTVLocalDataStore> localStoreProvider;

  public final Provider<RMTVRemoteDataStore> remoteStoreProvider;

  /**
   * Left unresolved in get(); only a lazy wrapper of it reaches the built object.
   */
  public final Provider<NetworkStatus> networkStatusProvider;

  public RMTVDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<RMTVLocalDataStore> localStoreProvider,
      Provider<RMTVRemoteDataStore> remoteStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localStoreProvider = localStoreProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public RMTVDataStoreFactory get() {
    // Arguments go in strategy, local store, remote store order, and a fresh object is built per
    // call.
    RMTVDataStoreFactory instance = newInstance(strategyProvider.get(), localStoreProvider.get(), remoteStoreProvider.get());
    // DoubleCheck.lazy calls the provider at most once, on first read, and caches the value per
    // instance; this has to run after construction since it needs the instance.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static RMTVDataStoreFactory_Factory create(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<RMTVLocalDataStore> localStoreProvider,
      Provider<RMTVRemoteDataStore> remoteStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new RMTVDataStoreFactory_Factory(strategyProvider, localStoreProvider, remoteStoreProvider, networkStatusProvider);
  }

  /**
   * Skips the network status step, so direct callers must inject it separately.
   */
  public static RMTVDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      RMTVLocalDataStore localStore, RMTVRemoteDataStore remoteStore) {
    return new RMTVDataStoreFactory(strategy, localStore, remoteStore);
  }
}
