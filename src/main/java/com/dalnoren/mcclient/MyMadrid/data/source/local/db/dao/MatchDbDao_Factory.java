/*
 * Creates MatchDbDao instances: get() resolves the match mapper and hands it to the constructor
 * via newInstance, then injects the realm and io dispatchers as deferred values using the base DAO
 * injector. Nothing is cached here, so two get() calls yield two distinct DAOs, and the singleton
 * scope recorded in the annotation is not applied by this class.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.MatchRealmEntityMapper;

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
public final class MatchDbDao_Factory implements Factory<MatchDbDao> {
  public final Provider<MatchRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MatchDbDao_Factory(Provider<MatchRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MatchDbDao get() {
    // The constructor runs before any dispatcher is set, so code in MatchDbDao's constructor sees
    // no dispatchers.
    MatchDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static MatchDbDao_Factory create(Provider<MatchRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MatchDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Static, so the constructor can be reached without the providers; the dispatchers still have to
   * be injected afterwards.
   */
  public static MatchDbDao newInstance(MatchRealmEntityMapper mapper) {
    return new MatchDbDao(mapper);
  }
}
