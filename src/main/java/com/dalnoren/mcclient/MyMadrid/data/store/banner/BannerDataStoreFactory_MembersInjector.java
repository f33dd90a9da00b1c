/*
 * Sets the network status member on a BannerDataStoreFactory that already exists. This is the same
 * step BannerDataStoreFactory_Factory.get() performs right after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.banner;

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
public final class BannerDataStoreFactory_MembersInjector implements MembersInjector<BannerDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public BannerDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<BannerDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new BannerDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(BannerDataStoreFactory instance) {
    // Each call makes a new DoubleCheck wrapper, so every injected instance gets its own Lazy.
    // That Lazy calls the provider at most once, on first read, and then keeps returning the
    // cached NetworkStatus.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
