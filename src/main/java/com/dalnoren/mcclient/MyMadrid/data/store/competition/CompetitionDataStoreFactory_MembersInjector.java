/*
 * Fills the network status member of an existing CompetitionDataStoreFactory. It delegates to
 * DataStoreFactory_MembersInjector, the same routine CompetitionDataStoreFactory_Factory.get()
 * uses after calling the constructor.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition;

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
public final class CompetitionDataStoreFactory_MembersInjector implements MembersInjector<CompetitionDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public CompetitionDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<CompetitionDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new CompetitionDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(CompetitionDataStoreFactory instance) {
    // DoubleCheck.lazy wraps the provider so the NetworkStatus is requested only on first access
    // and then reused. Because the wrapper is new per call, two injected instances do not share
    // one Lazy.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
