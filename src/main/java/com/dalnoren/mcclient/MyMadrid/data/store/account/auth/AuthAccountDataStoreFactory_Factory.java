/*
 * Builds AuthAccountDataStoreFactory objects for Dagger in two steps. First the constructor
 * receives a strategy, the auth local store and the auth remote store. Then the networkStatus
 * field inherited from DataStoreFactory is set to a lazily resolved NetworkStatus through the
 * shared DataStoreFactory injector. Every get() call builds a fresh instance and pulls fresh
 * values from the three constructor providers, and this class caches nothing.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth;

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
public final class AuthAccountDataStoreFactory_Factory implements Factory<AuthAccountDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<AuthAccountLocalDataStore> localDataStoreProvider;

  public final Provider<AuthAccountRemoteDataStore> remoteDataStoreProvider;

  public final Provider<NetworkStatus> networkStatusProvider;

  public AuthAccountDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<AuthAccountLocalDataStore> localDataStoreProvider,
      Provider<AuthAccountRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public AuthAccountDataStoreFactory get() {
    // The three providers are resolved eagerly here, in argument order, so a failure while
    // building the strategy or either store surfaces before NetworkStatus is touched.
    AuthAccountDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // This runs after the constructor returns, so this code has not set networkStatus while the
    // constructor runs. The NetworkStatus provider itself is not called until the Lazy is first
    // read.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static AuthAccountDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<AuthAccountLocalDataStore> localDataStoreProvider,
      Provider<AuthAccountRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new AuthAccountDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  public static AuthAccountDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      AuthAccountLocalDataStore localDataStore, AuthAccountRemoteDataStore remoteDataStore) {
    return new AuthAccountDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
