/*
 * Injects the network status member into a CompetitionRankDataStoreFactory that was constructed
 * elsewhere. It forwards to DataStoreFactory_MembersInjector with a Lazy, matching what
 * CompetitionRankDataStoreFactory_Factory.get() does after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompetitionRankDataStoreFactory_MembersInjector implements MembersInjector<CompetitionRankDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public CompetitionRankDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<CompetitionRankDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new CompetitionRankDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(CompetitionRankDataStoreFactory instance) {
    // A fresh DoubleCheck is created on each call. The target's Lazy therefore calls the provider
    // at most once, the first time it is read, and then hands back the stored NetworkStatus.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
