/*
 * Fills the networkStatus field of any DataStoreFactory with a Lazy NetworkStatus once the object
 * already exists. The static injectNetworkStatus is the single place that writes this field, and
 * the auth and guest account factories call it directly instead of having their own setter.
 */
package com.dalnoren.mcclient.MyMadrid.data.store;

import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DataStoreFactory_MembersInjector<Key, Data, D extends DataStore, L extends LocalDataStore<? super Key, ? super Data>, R extends RemoteDataStore> implements MembersInjector<DataStoreFactory<Key, Data, D, L, R>> {
  public final Provider<NetworkStatus> networkStatusProvider;

  public DataStoreFactory_MembersInjector(Provider<NetworkStatus> networkStatusProvider) {
    this.networkStatusProvider = networkStatusProvider;
  }

  public static <Key, Data, D extends DataStore, L extends LocalDataStore<? super Key, ? super Data>, R extends RemoteDataStore> MembersInjector<DataStoreFactory<Key, Data, D, L, R>> create(
      Provider<NetworkStatus> networkStatusProvider) {
    return new DataStoreFactory_MembersInjector<Key, Data, D, L, R>(networkStatusProvider);
  }

  @Override
  public void injectMembers(DataStoreFactory<Key, Data, D, L, R> instance) {
    // DoubleCheck.lazy wraps the provider so NetworkStatus is fetched only on the first get() of
    // the Lazy and cached after that. A new wrapper is made on every call, so each injected
    // instance caches its own value.
    injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory.networkStatus")
  public static <Key, Data, D extends DataStore, L extends LocalDataStore<? super Key, ? super Data>, R extends RemoteDataStore> void injectNetworkStatus(
      DataStoreFactory<Key, Data, D, L, R> instance, Lazy<NetworkStatus> networkStatus) {
    instance.networkStatus = networkStatus;
  }
}
