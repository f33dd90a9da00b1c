/*
 * Produces RMTVDbDao instances backed by an RMTVScheduleRealmEntityMapper, with the realm and io
 * coroutine dispatchers set after construction as lazily resolved values. get() is the only place
 * the three providers are combined, while create() and the constructor merely keep them. Every
 * get() returns a new object, so the singleton scope in the metadata is not enforced inside this
 * factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.RMTVScheduleRealmEntityMapper;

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
public final class RMTVDbDao_Factory implements Factory<RMTVDbDao> {
  public final Provider<RMTVScheduleRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RMTVDbDao_Factory(Provider<RMTVScheduleRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RMTVDbDao get() {
    // The mapper is fetched from its provider right away, unlike the dispatchers, which stay
    // unresolved until first use.
    RMTVDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static RMTVDbDao_Factory create(Provider<RMTVScheduleRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RMTVDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Constructor-only path: the returned DAO lacks dispatchers until member injection runs.
   */
  public static RMTVDbDao newInstance(RMTVScheduleRealmEntityMapper mapper) {
    return new RMTVDbDao(mapper);
  }
}
