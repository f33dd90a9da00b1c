/*
 * Dagger factory that builds a NewsDataStoreFactory from the qualified strategy and the news local
 * and remote stores, then attaches network status through the shared base-factory injector. No
 * scope is declared, so every get() creates a new factory object. The providers are asked again on
 * each call, so reuse of the stores depends on their own bindings.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.news;

import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy;
import com.dalnoren.mcclient.MyMadrid.data.store.DataStoreFactory_MembersInjector;
import com.lorneza.sdk.core.shared.device.NetworkStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy")
public final class NewsDataStoreFactory_Factory implements Factory<NewsDataStoreFactory> {
  /**
   * Must be the binding carrying the DefaultDataLocalStoreStrategy qualifier recorded on the
   * class.
   */
  public final Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider;

  public final Provider<NewsLocalDataStore> newsLocalDataStoreProvider;

  public final Provider<NewsRemoteDataStore> newsRemoteDataStoreProvider;

  /**
   * Only wrapped lazily in get(), never called while the factory is being built.
   */
  public final Provider<NetworkStatus> networkStatusProvider;

  public NewsDataStoreFactory_Factory(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<NewsLocalDataStore> newsLocalDataStoreProvider,
      Provider<NewsRemoteDataStore> newsRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    this.dataLocalStoreStrategyProvider = dataLocalStoreStrategyProvider;
    this.newsLocalDataStoreProvider = newsLocalDataStoreProvider;
    this.newsRemoteDataStoreProvider = newsRemoteDataStoreProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public NewsDataStoreFactory get() {
    // Arguments are evaluated left to right, so the strategy comes first, then the local store,
    // then the remote store; network status is set only after the constructor returns.
    NewsDataStoreFactory instance = newInstance(
        dataLocalStoreStrategyProvider.get(), 
        newsLocalDataStoreProvider.get(), 
        newsRemoteDataStoreProvider.get());
    // DoubleCheck.lazy postpones the network status request until first use and then keeps that
    // one result.
    DataStoreFactory_MembersInjector.injectNetworkStatus(instance, DoubleCheck.lazy(networkStatusProvider));
    return instance;
  }

  public static NewsDataStoreFactory_Factory create(
      Provider<DataLocalStoreStrategy> dataLocalStoreStrategyProvider,
      Provider<NewsLocalDataStore> newsLocalDataStoreProvider,
      Provider<NewsRemoteDataStore> newsRemoteDataStoreProvider,
      Provider<NetworkStatus> networkStatusProvider) {
    return new NewsDataStoreFactory_Factory(dataLocalStoreStrategyProvider, newsLocalDataStoreProvider, newsRemoteDataStoreProvider, networkStatusProvider);
  }

  /**
   * Skips member injection; objects made here lack network status until
   * NewsDataStoreFactory_MembersInjector or the shared injector is applied.
   */
  public static NewsDataStoreFactory newInstance(DataLocalStoreStrategy dataLocalStoreStrategy,
      NewsLocalDataStore newsLocalDataStore, NewsRemoteDataStore newsRemoteDataStore) {
    return new NewsDataStoreFactory(dataLocalStoreStrategy, newsLocalDataStore, newsRemoteDataStore);
  }
}
