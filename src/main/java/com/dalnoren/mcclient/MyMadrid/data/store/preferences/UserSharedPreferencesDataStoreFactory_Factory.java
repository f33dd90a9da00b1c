/*
 * Assembles UserSharedPreferencesDataStoreFactory from a local-store strategy, a local store and a
 * remote store, then supplies a network status once the object exists. Each get() call resolves
 * the first three providers, constructs through newInstance(), and only afterwards injects the
 * network status, so the constructor never receives it. create() and the public constructor only
 * capture the four providers. The qualifier metadata records that one dependency is requested with
 * DefaultDataLocalStoreStrategy.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.preferences;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
@DaggerGenerated
public final class UserSharedPreferencesDataStoreFactory_Factory implements Factory<UserSharedPreferencesDataStoreFactory> {
  public final Provider<DataLocalStoreStrategy> strategyProvider;

  public final Provider<UserSharedPreferencesLocalDataStore> localStoreProvider;

  public final Provider<UserSharedPreferencesRemoteDataStore> remoteStoreProvider;

  /**
   * Never resolved inside get(); it is only wrapped, so the network status is looked up when first
   * used.
   */
  public final Provider<NetworkStatus> networkStatusProvider;

  public UserSharedPreferencesDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<UserSharedPreferencesLocalDataStore> localStoreProvider,
      Provider<UserSharedPreferencesRemoteDataStore> remoteStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.strategyProvider = strategyProvider;
    this.localStoreProvider = localStoreProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public UserSharedPreferencesDataStoreFactory get() {
    // A new object is built on every call, with arguments passed in strategy, local store, remote
    // store order.
    UserSharedPreferencesDataStoreFactory instance = newInstance(strategyProvider.get(), localStoreProvider.get(), remoteStoreProvider.get());
    // DoubleCheck.lazy asks the provider at most once, on first read, and caches the result; a new
    // wrapper per instance means each object keeps its own cached status. This must follow
    // construction because it needs the finished instance.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static UserSharedPreferencesDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> strategyProvider,
      Provider<UserSharedPreferencesLocalDataStore> localStoreProvider,
      Provider<UserSharedPreferencesRemoteDataStore> remoteStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new UserSharedPreferencesDataStoreFactory_Factory(strategyProvider, localStoreProvider, remoteStoreProvider, networkStatusProvider);
  }

  /**
   * Constructs without injecting the network status; callers using this directly must inject it
   * themselves.
   */
  public static UserSharedPreferencesDataStoreFactory newInstance(
      DataLocalStoreStrategy strategy, UserSharedPreferencesLocalDataStore localStore,
      UserSharedPreferencesRemoteDataStore remoteStore) {
    return new UserSharedPreferencesDataStoreFactory(strategy, localStore, remoteStore);
  }
}
