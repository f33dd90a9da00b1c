/*
 * Creates CompetitionLocalSourceImpl objects for Dagger by combining a DAO provider and an
 * entity-mapper provider. Providers are stored once in final fields; each get() resolves both
 * afresh and passes the results to the static newInstance(), which is the only place the
 * constructor is called.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.CompetitionDbDao;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db.CompetitionDbEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompetitionLocalSourceImpl_Factory implements Factory<CompetitionLocalSourceImpl> {
  public final Provider<CompetitionDbDao> competitionDbDaoProvider;

  public final Provider<CompetitionDbEntityMapper> competitionDbEntityMapperProvider;

  /**
   * Neither provider is checked for null here; a null one only surfaces as a NullPointerException
   * when get() runs.
   */
  public CompetitionLocalSourceImpl_Factory(
      Provider<CompetitionDbDao> competitionDbDaoProvider,
      Provider<CompetitionDbEntityMapper> competitionDbEntityMapperProvider) {
    this.competitionDbDaoProvider = competitionDbDaoProvider;
    this.competitionDbEntityMapperProvider = competitionDbEntityMapperProvider;
  }

  @Override
  public CompetitionLocalSourceImpl get() {
    // Both providers are queried again on every call, so the resulting object gets whatever each
    // provider returns at that time.
    return newInstance(competitionDbDaoProvider.get(), competitionDbEntityMapperProvider.get());
  }

  public static CompetitionLocalSourceImpl_Factory create(
      Provider<CompetitionDbDao> competitionDbDaoProvider,
      Provider<CompetitionDbEntityMapper> competitionDbEntityMapperProvider) {
    return new CompetitionLocalSourceImpl_Factory(competitionDbDaoProvider, competitionDbEntityMapperProvider);
  }

  /**
   * Skips the providers entirely and forwards the given collaborators unchanged, in the same
   * order, to the constructor.
   */
  public static CompetitionLocalSourceImpl newInstance(CompetitionDbDao competitionDbDao,
      CompetitionDbEntityMapper competitionDbEntityMapper) {
    return new CompetitionLocalSourceImpl(competitionDbDao, competitionDbEntityMapper);
  }
}
