/*
 * Supplies CompetitionRankLocalSourceImpl objects to Dagger from a rank DAO provider and a rank
 * entity-mapper provider. The factory stores the two providers; get() pulls one value from each
 * and routes them through the static newInstance(), which builds the source. create() wraps
 * providers in a new factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionRankDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionRankDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompetitionRankLocalSourceImpl_Factory implements Factory<CompetitionRankLocalSourceImpl> {
  /**
   * Held rather than resolved: the DAO is fetched from this provider again on every get() call.
   */
  public final Provider<CompetitionRankDbDao> competitionRankDbDaoProvider;

  public final Provider<CompetitionRankDbEntityMapper> competitionRankDbEntityMapperProvider;

  public CompetitionRankLocalSourceImpl_Factory(
      Provider<CompetitionRankDbDao> competitionRankDbDaoProvider,
      Provider<CompetitionRankDbEntityMapper> competitionRankDbEntityMapperProvider) {
    this.competitionRankDbDaoProvider = competitionRankDbDaoProvider;
    this.competitionRankDbEntityMapperProvider = competitionRankDbEntityMapperProvider;
  }

  @Override
  public CompetitionRankLocalSourceImpl get() {
    // Argument order matches newInstance(): DAO first, mapper second; an exception from either
    // provider stops construction.
    return newInstance(competitionRankDbDaoProvider.get(), competitionRankDbEntityMapperProvider.get());
  }

  /**
   * Each call makes a fresh factory around the given providers; unlike the mapper factories, there
   * is no shared holder instance.
   */
  public static CompetitionRankLocalSourceImpl_Factory create(
      Provider<CompetitionRankDbDao> competitionRankDbDaoProvider,
      Provider<CompetitionRankDbEntityMapper> competitionRankDbEntityMapperProvider) {
    return new CompetitionRankLocalSourceImpl_Factory(competitionRankDbDaoProvider, competitionRankDbEntityMapperProvider);
  }

  public static CompetitionRankLocalSourceImpl newInstance(
      CompetitionRankDbDao competitionRankDbDao,
      CompetitionRankDbEntityMapper competitionRankDbEntityMapper) {
    return new CompetitionRankLocalSourceImpl(competitionRankDbDao, competitionRankDbEntityMapper);
  }
}
