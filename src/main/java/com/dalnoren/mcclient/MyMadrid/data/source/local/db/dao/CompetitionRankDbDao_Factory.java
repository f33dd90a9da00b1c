/*
 * Builds CompetitionRankDbDao objects for a Dagger graph: the rank realm entity mapper is resolved
 * and passed to the constructor. The resulting DAO then receives its realm and IO dispatchers
 * through the static setters on BaseDbDao_MembersInjector. Each dispatcher is handed over as a
 * DoubleCheck.lazy wrapper, so its provider is called only on first use by that DAO.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRankRealmEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Though Singleton scope is recorded, get() returns a new DAO on each call; keeping one instance
 * is up to the component holding this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompetitionRankDbDao_Factory implements Factory<CompetitionRankDbDao> {
  public final Provider<CompetitionRankRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CompetitionRankDbDao_Factory(
      Provider<CompetitionRankRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CompetitionRankDbDao get() {
    // The mapper provider is resolved eagerly, unlike the two dispatchers, which stay behind Lazy
    // wrappers until read.
    CompetitionRankDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static CompetitionRankDbDao_Factory create(
      Provider<CompetitionRankRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CompetitionRankDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  public static CompetitionRankDbDao newInstance(CompetitionRankRealmEntityMapper mapper) {
    return new CompetitionRankDbDao(mapper);
  }
}
