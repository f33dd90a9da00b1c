/*
 * Builds a CountryDbDao for injection in two steps: the country mapper is resolved immediately and
 * passed to the constructor, then the realm and io dispatchers are attached as lazy values through
 * the base DAO injector. Every get() call makes a new object, and the singleton scope named in the
 * metadata is not enforced inside this class.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.CountryRealmEntityMapper;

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
public final class CountryDbDao_Factory implements Factory<CountryDbDao> {
  public final Provider<CountryRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CountryDbDao_Factory(Provider<CountryRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CountryDbDao get() {
    // The dispatchers are set only after the constructor returns, so CountryDbDao's constructor
    // cannot rely on them.
    CountryDbDao instance = newInstance(mapperProvider.get());
    // DoubleCheck.lazy defers the provider call until the dispatcher is first read, then keeps
    // that value.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static CountryDbDao_Factory create(Provider<CountryRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CountryDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Runs only the constructor, so the result has no dispatchers until member injection runs on it.
   */
  public static CountryDbDao newInstance(CountryRealmEntityMapper mapper) {
    return new CountryDbDao(mapper);
  }
}
