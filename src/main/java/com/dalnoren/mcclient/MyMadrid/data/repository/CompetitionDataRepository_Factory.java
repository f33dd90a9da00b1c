/*
 * Dagger factory for CompetitionDataRepository, wiring a CompetitionDataStoreFactory and a
 * CompetitionEntityMapper into it. The constructor only stores the two providers; get() asks each
 * for a value, store factory first, and passes both to newInstance(), which calls the repository
 * constructor. With empty ScopeMetadata the repository is unscoped, so each get() creates a new
 * one.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.CompetitionDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompetitionDataRepository_Factory implements Factory<CompetitionDataRepository> {
  public final Provider<CompetitionDataStoreFactory> competitionDataStoreFactoryProvider;

  public final Provider<CompetitionEntityMapper> competitionEntityMapperProvider;

  public CompetitionDataRepository_Factory(
      Provider<CompetitionDataStoreFactory> competitionDataStoreFactoryProvider,
      Provider<CompetitionEntityMapper> competitionEntityMapperProvider) {
    this.competitionDataStoreFactoryProvider = competitionDataStoreFactoryProvider;
    this.competitionEntityMapperProvider = competitionEntityMapperProvider;
  }

  @Override
  public CompetitionDataRepository get() {
    // Both providers are queried on every call, so each new repository receives whatever they
    // return at that moment.
    return newInstance(competitionDataStoreFactoryProvider.get(), competitionEntityMapperProvider.get());
  }

  /**
   * Unlike the mapper factories, create() always allocates a new factory around the given
   * providers.
   */
  public static CompetitionDataRepository_Factory create(
      Provider<CompetitionDataStoreFactory> competitionDataStoreFactoryProvider,
      Provider<CompetitionEntityMapper> competitionEntityMapperProvider) {
    return new CompetitionDataRepository_Factory(competitionDataStoreFactoryProvider, competitionEntityMapperProvider);
  }

  public static CompetitionDataRepository newInstance(
      CompetitionDataStoreFactory competitionDataStoreFactory,
      CompetitionEntityMapper competitionEntityMapper) {
    return new CompetitionDataRepository(competitionDataStoreFactory, competitionEntityMapper);
  }
}
