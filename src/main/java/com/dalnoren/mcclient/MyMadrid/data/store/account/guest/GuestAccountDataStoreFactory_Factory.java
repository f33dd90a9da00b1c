/*
 * Builds GuestAccountDataStoreFactory objects for Dagger. The constructor receives a strategy, the
 * guest local store and a NoOpRemoteDataStore in the remote position. Then the networkStatus field
 * inherited from DataStoreFactory is filled with a lazily resolved NetworkStatus through the
 * shared injector. The steps match the auth account factory and differ only in the store types,
 * and each get() call builds a new instance without caching.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.guest;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpRemoteDataStore;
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
public final class GuestAccountDataStoreFactory_Factory implements Factory<GuestAccountDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<GuestAccountLocalDataStore> localDataStoreProvider;

  public final Provider<NoOpRemoteDataStore> remoteDataStoreProvider;

  public final Provider<NetworkStatus> networkStatusProvider;

  public GuestAccountDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<GuestAccountLocalDataStore> localDataStoreProvider,
      Provider<NoOpRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public GuestAccountDataStoreFactory get() {
    // All three constructor dependencies are fetched eagerly, in argument order, before field
    // injection. A failure while building the strategy or either store therefore stops here
    // without touching NetworkStatus.
    GuestAccountDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // Field injection happens only after construction. The NetworkStatus provider runs on the
    // first read of the Lazy, and that value is then kept for this instance.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static GuestAccountDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<GuestAccountLocalDataStore> localDataStoreProvider,
      Provider<NoOpRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new GuestAccountDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  public static GuestAccountDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      GuestAccountLocalDataStore localDataStore, NoOpRemoteDataStore remoteDataStore) {
    return new GuestAccountDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
