/*
 * Provides EvratoDbDao objects to the injection graph, holding three providers and resolving none
 * of them until get() is called. A fresh DAO comes out of every get(), so any sharing under the
 * singleton scope metadata is not done here.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.EvratoRealmEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies EvratoDbDao. The mapper goes to the constructor, and the realm and io dispatchers
 * are set afterwards by member injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EvratoDbDao_Factory implements Factory<EvratoDbDao> {
  public final Provider<EvratoRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EvratoDbDao_Factory(Provider<EvratoRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EvratoDbDao get() {
    // The mapper provider is queried eagerly, once per get(), whereas the dispatcher providers
    // below are queried only when the DAO first uses them.
    EvratoDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  /**
   * Static counterpart of the constructor that wires the three providers without resolving any of
   * them.
   */
  public static EvratoDbDao_Factory create(Provider<EvratoRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EvratoDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Bypasses dispatcher injection, so the result lacks its dispatchers until member injection runs
   * on it.
   */
  public static EvratoDbDao newInstance(EvratoRealmEntityMapper mapper) {
    return new EvratoDbDao(mapper);
  }
}
