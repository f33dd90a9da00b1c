/*
 * Builds BannerDataStoreFactory objects for Dagger's object graph from four providers. get()
 * resolves the strategy, the local store and the remote store, hands them to the constructor
 * through newInstance, and only then sets the network status member through
 * DataStoreFactory_MembersInjector. Each get() call yields a new instance, since nothing is cached
 * here.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner;

import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity;
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpLocalDataStore;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerDataStoreFactory_Factory implements Factory<BannerDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  // The banner local store is typed as NoOpLocalDataStore of BannerEntity, not as a
  // banner-specific store class.
  public final Provider<NoOpLocalDataStore<BannerEntity>> localDataStoreProvider;

  public final Provider<BannerRemoteDataStore> remoteDataStoreProvider;

  // get() never calls this provider directly. It is only wrapped, so the NetworkStatus is fetched
  // when the injected Lazy is first read.
  public final Provider<NetworkStatus> networkStatusProvider;

  public BannerDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<NoOpLocalDataStore<BannerEntity>> localDataStoreProvider,
      Provider<BannerRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public BannerDataStoreFactory get() {
    // Java evaluates the arguments left to right, so the strategy, local and remote providers are
    // asked in that order. The strategy is the binding under the DefaultDataLocalStoreStrategy
    // qualifier listed in the metadata above.
    BannerDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static BannerDataStoreFactory_Factory create(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<NoOpLocalDataStore<BannerEntity>> localDataStoreProvider,
      Provider<BannerRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new BannerDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Runs only the constructor, so an object built here directly has no network status until
  // injectMembers runs on it.
  public static BannerDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      NoOpLocalDataStore<BannerEntity> localDataStore, BannerRemoteDataStore remoteDataStore) {
    return new BannerDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
