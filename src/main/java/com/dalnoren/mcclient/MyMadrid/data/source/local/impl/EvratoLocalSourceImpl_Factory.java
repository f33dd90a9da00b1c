/*
 * Builds EvratoLocalSourceImpl objects for Dagger from a DAO provider and an entity-mapper
 * provider. Providers are kept in final fields set by the constructor; get() asks each for a
 * value, DAO first, and passes them to the static newInstance(), which performs the construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.EvratoDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.EvratoDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EvratoLocalSourceImpl_Factory implements Factory<EvratoLocalSourceImpl> {
  public final Provider<EvratoDbDao> evratoDbDaoProvider;

  public final Provider<EvratoDbEntityMapper> evratoDbEntityMapperProvider;

  public EvratoLocalSourceImpl_Factory(Provider<EvratoDbDao> evratoDbDaoProvider,
      Provider<EvratoDbEntityMapper> evratoDbEntityMapperProvider) {
    this.evratoDbDaoProvider = evratoDbDaoProvider;
    this.evratoDbEntityMapperProvider = evratoDbEntityMapperProvider;
  }

  @Override
  public EvratoLocalSourceImpl get() {
    // A new source is built per call; if either provider throws, the exception propagates and
    // nothing is returned.
    return newInstance(evratoDbDaoProvider.get(), evratoDbEntityMapperProvider.get());
  }

  public static EvratoLocalSourceImpl_Factory create(
      Provider<EvratoDbDao> evratoDbDaoProvider,
      Provider<EvratoDbEntityMapper> evratoDbEntityMapperProvider) {
    return new EvratoLocalSourceImpl_Factory(evratoDbDaoProvider, evratoDbEntityMapperProvider);
  }

  /**
   * Usable without any providers when both collaborators are already at hand.
   */
  public static EvratoLocalSourceImpl newInstance(EvratoDbDao evratoDbDao,
      EvratoDbEntityMapper evratoDbEntityMapper) {
    return new EvratoLocalSourceImpl(evratoDbDao, evratoDbEntityMapper);
  }
}
