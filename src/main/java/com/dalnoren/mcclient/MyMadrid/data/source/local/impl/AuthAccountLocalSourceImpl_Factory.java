/*
 * Builds AuthAccountLocalSourceImpl objects for Dagger from two providers, one for the DAO and one
 * for the entity mapper. The constructor only stores the providers; each get() call asks both
 * providers for a value and hands them, in that order, to newInstance(), which calls the source's
 * constructor directly.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.AuthAccountDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.AuthAccountDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata; get() below builds a new object on every
 * call, so this class itself keeps no single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthAccountLocalSourceImpl_Factory implements Factory<AuthAccountLocalSourceImpl> {
  public final Provider<AuthAccountDbDao> authAccountDbDaoProvider;

  public final Provider<AuthAccountDbEntityMapper> authAccountDbEntityMapperProvider;

  public AuthAccountLocalSourceImpl_Factory(Provider<AuthAccountDbDao> authAccountDbDaoProvider,
      Provider<AuthAccountDbEntityMapper> authAccountDbEntityMapperProvider) {
    this.authAccountDbDaoProvider = authAccountDbDaoProvider;
    this.authAccountDbEntityMapperProvider = authAccountDbEntityMapperProvider;
  }

  @Override
  public AuthAccountLocalSourceImpl get() {
    // Providers are asked left to right, DAO first; if either one throws, no source object is
    // created.
    return newInstance(authAccountDbDaoProvider.get(), authAccountDbEntityMapperProvider.get());
  }

  public static AuthAccountLocalSourceImpl_Factory create(
      Provider<AuthAccountDbDao> authAccountDbDaoProvider,
      Provider<AuthAccountDbEntityMapper> authAccountDbEntityMapperProvider) {
    return new AuthAccountLocalSourceImpl_Factory(authAccountDbDaoProvider, authAccountDbEntityMapperProvider);
  }

  /**
   * Static so that callers already holding a DAO and mapper can build the source without going
   * through providers.
   */
  public static AuthAccountLocalSourceImpl newInstance(AuthAccountDbDao authAccountDbDao,
      AuthAccountDbEntityMapper authAccountDbEntityMapper) {
    return new AuthAccountLocalSourceImpl(authAccountDbDao, authAccountDbEntityMapper);
  }
}
