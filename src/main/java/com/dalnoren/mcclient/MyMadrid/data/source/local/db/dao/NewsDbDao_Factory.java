/*
 * Supplies NewsDbDao for injection by building it with a NewsRealmEntityMapper and then attaching
 * the realm and io dispatchers through the base DAO's member injector. The three providers are
 * stored unresolved. Each get() resolves the mapper and creates a new DAO, while the dispatchers
 * are wrapped so they are fetched only when the DAO first reads them.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.NewsRealmEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsDbDao_Factory implements Factory<NewsDbDao> {
  public final Provider<NewsRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NewsDbDao_Factory(Provider<NewsRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NewsDbDao get() {
    NewsDbDao instance = newInstance(mapperProvider.get());
    // Until these two steps run, the new DAO has no dispatchers, so they must follow construction
    // and come before the return.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static NewsDbDao_Factory create(Provider<NewsRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NewsDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Skips both dispatcher injections, leaving them to a members injector or the caller.
   */
  public static NewsDbDao newInstance(NewsRealmEntityMapper mapper) {
    return new NewsDbDao(mapper);
  }
}
