/*
 * Builds AuthAccountDbDao objects in two steps: the constructor receives the realm entity mapper,
 * then two coroutine dispatchers are written into fields inherited from BaseDbDao through
 * BaseDbDao_MembersInjector. Each dispatcher is wrapped in DoubleCheck.lazy, so it is fetched from
 * its provider only on first use and then kept by that DAO.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm.AuthAccountRealmEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is recorded, yet get() itself constructs a new DAO on every call. Any
 * single-instance behaviour comes from how the component wraps this factory.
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
public final class AuthAccountDbDao_Factory implements Factory<AuthAccountDbDao> {
  public final Provider<AuthAccountRealmEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthAccountDbDao_Factory(Provider<AuthAccountRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mapperProvider = mapperProvider;
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthAccountDbDao get() {
    // The dispatcher fields are still unset while the constructor runs, so AuthAccountDbDao must
    // not use them during construction.
    AuthAccountDbDao instance = newInstance(mapperProvider.get());
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
    return instance;
  }

  public static AuthAccountDbDao_Factory create(
      Provider<AuthAccountRealmEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthAccountDbDao_Factory(mapperProvider, realmDispatcherProvider, ioDispatcherProvider);
  }

  public static AuthAccountDbDao newInstance(AuthAccountRealmEntityMapper mapper) {
    return new AuthAccountDbDao(mapper);
  }
}
