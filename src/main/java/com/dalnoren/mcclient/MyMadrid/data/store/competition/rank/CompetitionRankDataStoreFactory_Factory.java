/*
 * Assembles CompetitionRankDataStoreFactory objects in two stages. First the strategy, the
 * CompetitionRankLocalDataStore and the CompetitionRankRemoteDataStore are resolved from providers
 * and passed to the constructor. Then the network status member is set as a Lazy wrapping its
 * provider. That second stage reuses DataStoreFactory_MembersInjector, and every get() call
 * repeats both stages to produce a fresh instance.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank;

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
public final class CompetitionRankDataStoreFactory_Factory implements Factory<CompetitionRankDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<CompetitionRankLocalDataStore> localDataStoreProvider;

  public final Provider<CompetitionRankRemoteDataStore> remoteDataStoreProvider;

  // Kept as a provider rather than a value, so the NetworkStatus is not created while the factory
  // is being built.
  public final Provider<NetworkStatus> networkStatusProvider;

  public CompetitionRankDataStoreFactory_Factory(Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CompetitionRankLocalDataStore> localDataStoreProvider,
      Provider<CompetitionRankRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public CompetitionRankDataStoreFactory get() {
    // The providers are queried in argument order: strategy, local store, remote store. The
    // strategy provider is the one bound under the DefaultDataLocalStoreStrategy qualifier.
    CompetitionRankDataStoreFactory instance = newInstance(strategyProvider.get(), localDataStoreProvider.get(), remoteDataStoreProvider.get());
    // This must follow construction. Until it runs, the instance's network status member is not
    // set.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static CompetitionRankDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<CompetitionRankLocalDataStore> localDataStoreProvider,
      Provider<CompetitionRankRemoteDataStore> remoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new CompetitionRankDataStoreFactory_Factory(strategyProvider, localDataStoreProvider, remoteDataStoreProvider, networkStatusProvider);
  }

  // Only the constructor runs here. An instance from this method lacks the network status until
  // CompetitionRankDataStoreFactory_MembersInjector or injectNetworkStatus is applied to it.
  public static CompetitionRankDataStoreFactory newInstance(DataLocalStoreStrategy strategy,
      CompetitionRankLocalDataStore localDataStore,
      CompetitionRankRemoteDataStore remoteDataStore) {
    return new CompetitionRankDataStoreFactory(strategy, localDataStore, remoteDataStore);
  }
}
