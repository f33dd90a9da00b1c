/*
 * Member injector that sets network status on a NewsDataStoreFactory built elsewhere by delegating
 * to the shared injector for the base data store factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewsDataStoreFactory_MembersInjector implements MembersInjector<NewsDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public NewsDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  /**
   * Only stores the provider; nothing is read until injectMembers runs.
   */
  public static MembersInjector<NewsDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new NewsDataStoreFactory_MembersInjector(networkStatusProvider);}

  @Override
  public void injectMembers(NewsDataStoreFactory instance) {
    // Passes a lazy wrapper instead of a value, so injection does not trigger a network status
    // request; the first read of the lazy value does.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
