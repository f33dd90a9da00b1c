/*
 * Builds RemoteConfigurationDataStoreFactory objects for Dagger in two ordered steps. get()
 * resolves the strategy, local store and remote store from their providers and constructs the
 * object through newInstance. It then attaches a Lazy NetworkStatus via the shared
 * DataStoreFactory_MembersInjector. The providers are kept from construction and consulted anew on
 * each get(), so every call returns a new object whose parts are shared only as far as those
 * providers allow.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote;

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
public final class RemoteConfigurationDataStoreFactory_Factory implements Factory<RemoteConfigurationDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<RemoteConfigurationLocalDataStore> localDataStoreProvider;

  public final Provider<RemoteConfigurationRemoteDataStore> remoteDataStoreProvider;

  // Kept apart from the constructor inputs: it is consulted only after the object exists, and only
  // through a Lazy, so building the object never forces a NetworkStatus lookup.
  public final Provider<NetworkStatus> networkStatusProvider;

  public RemoteConfigurationDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<RemoteConfigurationLocalDataStore> localDataStoreProvider,
      Provider<RemoteConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public RemoteConfigurationDataStoreFactory get() {
    // Inputs are resolved in constructor argument order; a failure in any provider ends get()
    // before the NetworkStatus step.
    RemoteConfigurationDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // Member injection needs the constructed instance, so it must come second. DoubleCheck.lazy
    // delays networkStatusProvider.get() until the Lazy is first read and keeps that single
    // result; because a fresh wrapper is created per get(), separate objects do not share the
    // memoized value.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  // Gives component code a factory wired to these four providers.
  public static RemoteConfigurationDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<RemoteConfigurationLocalDataStore> localDataStoreProvider,
      Provider<RemoteConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new RemoteConfigurationDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Builds without injecting NetworkStatus; a direct caller must apply
  // RemoteConfigurationDataStoreFactory_MembersInjector to match what get() returns.
  public static RemoteConfigurationDataStoreFactory newInstance(
      DataLocalStoreStrategy strategy, RemoteConfigurationLocalDataStore localDataStore,
      RemoteConfigurationRemoteDataStore remoteDataStore) {
    return new RemoteConfigurationDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
