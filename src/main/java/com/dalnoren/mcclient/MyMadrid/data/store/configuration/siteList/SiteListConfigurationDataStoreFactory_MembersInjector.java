/*
 * Sets the network status member on a SiteListConfigurationDataStoreFactory that already exists.
 * injectMembers makes the same call as the _Factory's get(), through the shared
 * DataStoreFactory_MembersInjector. It wraps the provider with DoubleCheck.lazy so NetworkStatus
 * is fetched only when first used.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.siteList;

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
public final class SiteListConfigurationDataStoreFactory_MembersInjector implements MembersInjector<SiteListConfigurationDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public SiteListConfigurationDataStoreFactory_MembersInjector(
      Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<SiteListConfigurationDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new SiteListConfigurationDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(SiteListConfigurationDataStoreFactory instance) {
    // The instance must already be constructed, because this writes into it rather than creating
    // it.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
