/*
 * Creates MatchLocalSourceImpl objects for Dagger using a match DAO provider and a match
 * entity-mapper provider. The constructor only stores them; get() resolves both, DAO first, and
 * hands the results to the static newInstance(), which builds the source.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.MatchDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.MatchDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MatchLocalSourceImpl_Factory implements Factory<MatchLocalSourceImpl> {
  public final Provider<MatchDbDao> matchDbDaoProvider;

  public final Provider<MatchDbEntityMapper> matchDbEntityMapperProvider;

  public MatchLocalSourceImpl_Factory(Provider<MatchDbDao> matchDbDaoProvider,
      Provider<MatchDbEntityMapper> matchDbEntityMapperProvider) {
    this.matchDbDaoProvider = matchDbDaoProvider;
    this.matchDbEntityMapperProvider = matchDbEntityMapperProvider;
  }

  @Override
  public MatchLocalSourceImpl get() {
    // No caching happens here: each call resolves both providers and returns a distinct object.
    return newInstance(matchDbDaoProvider.get(), matchDbEntityMapperProvider.get());
  }

  public static MatchLocalSourceImpl_Factory create(Provider<MatchDbDao> matchDbDaoProvider,
      Provider<MatchDbEntityMapper> matchDbEntityMapperProvider) {
    return new MatchLocalSourceImpl_Factory(matchDbDaoProvider, matchDbEntityMapperProvider);
  }

  /**
   * Direct construction path that takes already-built collaborators in DAO-then-mapper order.
   */
  public static MatchLocalSourceImpl newInstance(MatchDbDao matchDbDao,
      MatchDbEntityMapper matchDbEntityMapper) {
    return new MatchLocalSourceImpl(matchDbDao, matchDbEntityMapper);
  }
}
