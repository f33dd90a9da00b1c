/*
 * Builds CompetitionDbDao objects: the competition realm entity mapper goes through the
 * constructor, and then the realm and IO dispatchers are set on the BaseDbDao fields via
 * BaseDbDao_MembersInjector. Both dispatchers are passed as DoubleCheck.lazy wrappers, so each DAO
 * resolves them only when first needed and then reuses the result.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CompetitionRealmEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope recorded here does not change get(), which still builds a new DAO each time;
 * reuse depends on how the component holds this factory.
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
public final class CompetitionDbDao_Factory implements Factory<CompetitionDbDao> {
  public final Provider<CompetitionRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CompetitionDbDao_Factory(Provider<CompetitionRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CompetitionDbDao get() {
    // Field injection follows construction, so the dispatchers are unset inside the
    // CompetitionDbDao constructor and become usable only after get() has run both setters.
    CompetitionDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static CompetitionDbDao_Factory create(
      Provider<CompetitionRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CompetitionDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  public static CompetitionDbDao newInstance(CompetitionRealmEntityMapper mapper) {
    return new CompetitionDbDao(mapper);
  }
}
