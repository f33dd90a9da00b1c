/*
 * Sets the network status member on a CountryDataStoreFactory that already exists. injectMembers
 * forwards to the shared DataStoreFactory_MembersInjector, which is the same call
 * CountryDataStoreFactory_Factory.get() makes after construction. The provider is wrapped by
 * DoubleCheck.lazy so NetworkStatus is resolved only on first use.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.country;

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
public final class CountryDataStoreFactory_MembersInjector implements MembersInjector<CountryDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  // Holds only the network status provider, since no other member is injected here.
  public CountryDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<CountryDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new CountryDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(CountryDataStoreFactory instance) {
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
