/*
 * Builds CountryDataStoreFactory objects for Dagger. get() obtains the local store strategy and
 * the country local and remote stores, constructs the factory with them, and then injects the
 * network status member. Because the constructor arguments and the injected member come from
 * separate steps, newInstance by itself returns an object whose network status is not set. create
 * is the entry point a component uses to pass in the four providers.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country;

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
public final class CountryDataStoreFactory_Factory implements Factory<CountryDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<CountryLocalDataStore> localDataStoreProvider;

  public final Provider<CountryRemoteDataStore> remoteDataStoreProvider;

  public final Provider<NetworkStatus> networkStatusProvider;

  public CountryDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CountryLocalDataStore> localDataStoreProvider,
      Provider<CountryRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public CountryDataStoreFactory get() {
    // The three providers are resolved in the order strategy, local, remote, giving a fresh
    // CountryDataStoreFactory on every get().
    CountryDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // Runs after construction because it writes into the instance. The lazy wrapper delays
    // NetworkStatus until first use and then keeps returning that object.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static CountryDataStoreFactory_Factory create(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CountryLocalDataStore> localDataStoreProvider,
      Provider<CountryRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new CountryDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // get() uses this, but a direct caller must then set the network status member separately.
  public static CountryDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      CountryLocalDataStore localDataStore, CountryRemoteDataStore remoteDataStore) {
    return new CountryDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
