/*
 * Supplies the network status to an already built UserSharedPreferencesDataStoreFactory. It keeps
 * one provider and, on each injectMembers call, passes a lazy wrapper of it to the shared
 * DataStoreFactory_MembersInjector, the same step the factory performs after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserSharedPreferencesDataStoreFactory_MembersInjector implements MembersInjector<UserSharedPreferencesDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public UserSharedPreferencesDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<UserSharedPreferencesDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new UserSharedPreferencesDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(UserSharedPreferencesDataStoreFactory instance) {
    // The wrapper defers the provider call until the status is first read, then reuses that value
    // for this instance only.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
