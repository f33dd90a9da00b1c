/*
 * Builds EmulatorConfigurationDataStoreFactory objects for Dagger in two phases. get() first pulls
 * a strategy, a local store and a remote store from their providers and passes them to the
 * constructor through newInstance. It then hands the new object a lazily resolved NetworkStatus
 * through the shared DataStoreFactory_MembersInjector. The four providers are fixed when this
 * factory is built and are read again on every get(), so each call yields a fresh object; whether
 * its parts are shared depends on how those providers are scoped.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator;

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
public final class EmulatorConfigurationDataStoreFactory_Factory implements Factory<EmulatorConfigurationDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<EmulatorConfigurationLocalDataStore> localDataStoreProvider;

  public final Provider<EmulatorConfigurationRemoteDataStore> remoteDataStoreProvider;

  // Not a constructor input: it is only used after construction, wrapped in a Lazy, so
  // NetworkStatus is not requested while the object is being built.
  public final Provider<NetworkStatus> networkStatusProvider;

  public EmulatorConfigurationDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<EmulatorConfigurationLocalDataStore> localDataStoreProvider,
      Provider<EmulatorConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public EmulatorConfigurationDataStoreFactory get() {
    // The three constructor inputs are fetched in argument order; if any provider throws, get()
    // stops here and member injection never runs.
    EmulatorConfigurationDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // Field injection has to follow construction because it needs the finished instance.
    // DoubleCheck.lazy defers networkStatusProvider.get() until the injected Lazy is first read,
    // then caches that one result; a new wrapper is made on each get(), so two factory objects
    // resolve NetworkStatus separately.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  // Lets component code obtain this factory from the four providers without reaching the
  // constructor directly.
  public static EmulatorConfigurationDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<EmulatorConfigurationLocalDataStore> localDataStoreProvider,
      Provider<EmulatorConfigurationRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new EmulatorConfigurationDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Constructs only, with no NetworkStatus injection; a caller using this directly must run the
  // members injector itself to get the same object get() returns.
  public static EmulatorConfigurationDataStoreFactory newInstance(
      DataLocalStoreStrategy strategy,
      EmulatorConfigurationLocalDataStore localDataStore,
      EmulatorConfigurationRemoteDataStore remoteDataStore) {
    return new EmulatorConfigurationDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
