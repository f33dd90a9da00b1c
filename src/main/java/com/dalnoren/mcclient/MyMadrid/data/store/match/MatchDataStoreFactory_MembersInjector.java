/*
 * Member injector that sets network status on a MatchDataStoreFactory built elsewhere by
 * delegating to the shared injector for the base data store factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MatchDataStoreFactory_MembersInjector implements MembersInjector<MatchDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public MatchDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  /**
   * Only stores the provider; nothing is read until injectMembers runs.
   */
  public static MembersInjector<MatchDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new MatchDataStoreFactory_MembersInjector(networkStatusProvider);}

  @Override
  public void injectMembers(MatchDataStoreFactory instance) {
    // Passes a lazy wrapper instead of a value, so injection does not trigger a network status
    // request; the first read of the lazy value does.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
