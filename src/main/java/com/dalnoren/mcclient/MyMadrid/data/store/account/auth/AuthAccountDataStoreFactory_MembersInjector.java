/*
 * Sets the networkStatus field inherited from DataStoreFactory on an AuthAccountDataStoreFactory
 * that was constructed elsewhere, by delegating to the static injector in
 * DataStoreFactory_MembersInjector.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.account.auth;

import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthAccountDataStoreFactory_MembersInjector implements MembersInjector<AuthAccountDataStoreFactory> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public AuthAccountDataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static MembersInjector<AuthAccountDataStoreFactory> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new AuthAccountDataStoreFactory_MembersInjector(networkStatusProvider);
  }

  @Override
  public void injectMembers(AuthAccountDataStoreFactory instance) {
    // Each call wraps the provider in a new DoubleCheck Lazy. Repeated injection therefore
    // replaces the field with a fresh wrapper whose NetworkStatus has not yet been fetched.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }
}
