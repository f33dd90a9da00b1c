/*
 * Produces CompetitionDataStoreFactory instances by pulling a strategy, a
 * CompetitionLocalDataStore and a CompetitionRemoteDataStore from providers, constructing the
 * object with them, and then injecting a lazily resolved NetworkStatus. Construction must come
 * first, because the member step needs the finished instance. No instance is kept between calls,
 * so every get() returns a new one.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition;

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
public final class CompetitionDataStoreFactory_Factory implements Factory<CompetitionDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<CompetitionLocalDataStore> localDataStoreProvider;

  public final Provider<CompetitionRemoteDataStore> remoteDataStoreProvider;

  // This provider is not asked for a value inside get(). The value is taken only when the factory
  // instance first uses its network status.
  public final Provider<NetworkStatus> networkStatusProvider;

  public CompetitionDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CompetitionLocalDataStore> localDataStoreProvider,
      Provider<CompetitionRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public CompetitionDataStoreFactory get() {
    // The three constructor dependencies are obtained here, strategy first, then local, then
    // remote. The strategy comes from the binding qualified as DefaultDataLocalStoreStrategy.
    CompetitionDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // Skipping this line would leave the network status member unset on the returned factory.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static CompetitionDataStoreFactory_Factory create(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CompetitionLocalDataStore> localDataStoreProvider,
      Provider<CompetitionRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new CompetitionDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Bypasses member injection entirely, so callers building through this method must supply the
  // network status themselves, for example through CompetitionDataStoreFactory_MembersInjector.
  public static CompetitionDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      CompetitionLocalDataStore localDataStore, CompetitionRemoteDataStore remoteDataStore) {
    return new CompetitionDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
