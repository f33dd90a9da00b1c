/*
 * Builds SiteListConfigurationDataStoreFactory objects for Dagger from four providers. get() pulls
 * the strategy, local store and remote store and passes them to the constructor through
 * newInstance. It then sets the network status member on the new object, so construction must come
 * before that injection. The static create method is how a component wires the providers in, and
 * newInstance alone returns an object whose network status is not set.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteListConfigurationDataStoreFactory_Factory implements Factory<SiteListConfigurationDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<SiteListConfigurationLocalDataStore> localDataStoreProvider;

  public final Provider<SiteListConfigurationRemoteDataStore> remoteDataStoreProvider;

  // Kept as a provider so get() can hand over a lazy wrapper instead of resolving NetworkStatus up
  // front.
  public final Provider<NetworkStatus> networkStatusProvider;

  public SiteListConfigurationDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<SiteListConfigurationLocalDataStore> localDataStoreProvider,
      Provider<SiteListConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public SiteListConfigurationDataStoreFactory get() {
    // Providers are asked in argument order (strategy, local store, remote store), and each call
    // to get() yields a new factory object.
    SiteListConfigurationDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // DoubleCheck.lazy defers NetworkStatus until the wrapper is first used and then returns that
    // same object; this must follow construction because it writes into the instance.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static SiteListConfigurationDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<SiteListConfigurationLocalDataStore> localDataStoreProvider,
      Provider<SiteListConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new SiteListConfigurationDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Skips the network status injection, so direct callers need to run the members injector
  // afterwards.
  public static SiteListConfigurationDataStoreFactory newInstance(
      DataLocalStoreStrategy strategy,
      SiteListConfigurationLocalDataStore localDataStore,
      SiteListConfigurationRemoteDataStore remoteDataStore) {
    return new SiteListConfigurationDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
