/*
 * Supplies the network status to an RMTVDataStoreFactory that already exists. It holds one
 * provider and, for each injectMembers call, passes a lazy wrapper of it to the shared
 * DataStoreFactory_MembersInjector, matching what RMTVDataStoreFactory_Factory does after
 * construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.rmtv;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RMTVDataStoreFactory_MembersInjector implements MembersInjector<RMTVDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public RMTVDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<RMTVDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new RMTVDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(RMTVDataStoreFactory instance) {
    // The lazy wrapper postpones the provider call until the status is first read and caches it
    // for this instance.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
