/*
 * Fills in the NetworkStatus member of an already constructed RemoteConfigurationDataStoreFactory,
 * for objects not made through RemoteConfigurationDataStoreFactory_Factory.get(). It repeats the
 * field step that get() performs after construction and hands the work to the shared
 * DataStoreFactory_MembersInjector.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.remote;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("QualifierReferences")
public final class RemoteConfigurationDataStoreFactory_MembersInjector implements MembersInjector<RemoteConfigurationDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public RemoteConfigurationDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<RemoteConfigurationDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new RemoteConfigurationDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(RemoteConfigurationDataStoreFactory instance) {
    // A fresh DoubleCheck is made per call, so the provider is asked once, on the first read of
    // the injected Lazy, and that result stays with this instance alone.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
