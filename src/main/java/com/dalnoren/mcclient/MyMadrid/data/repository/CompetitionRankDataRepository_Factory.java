/*
 * Dagger factory for CompetitionRankDataRepository, which combines a
 * CompetitionRankDataStoreFactory with a CompetitionRankEntityMapper. The two providers are stored
 * at construction and resolved only inside get(), store factory first, after which newInstance()
 * calls the repository constructor with both values. The empty ScopeMetadata leaves the repository
 * unscoped, so each get() returns a new instance.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionRankEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.competition.rank.CompetitionRankDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompetitionRankDataRepository_Factory implements Factory<CompetitionRankDataRepository> {
  /**
   * Kept as a Provider so the store factory is fetched at get() time rather than when this factory
   * is created.
   */
  public final Provider<CompetitionRankDataStoreFactory> competitionRankDataStoreFactoryProvider;

  public final Provider<CompetitionRankEntityMapper> competitionRankEntityMapperProvider;

  public CompetitionRankDataRepository_Factory(
      Provider<CompetitionRankDataStoreFactory> competitionRankDataStoreFactoryProvider,
      Provider<CompetitionRankEntityMapper> competitionRankEntityMapperProvider) {
    this.competitionRankDataStoreFactoryProvider = competitionRankDataStoreFactoryProvider;
    this.competitionRankEntityMapperProvider = competitionRankEntityMapperProvider;
  }

  @Override
  public CompetitionRankDataRepository get() {
    // A provider that throws here stops construction before the repository exists; the mapper is
    // requested only after the store factory succeeds.
    return newInstance(competitionRankDataStoreFactoryProvider.get(), competitionRankEntityMapperProvider.get());
  }

  /**
   * Always wraps the given providers in a new factory; no shared instance is involved, unlike the
   * mapper factories.
   */
  public static CompetitionRankDataRepository_Factory create(
      Provider<CompetitionRankDataStoreFactory> competitionRankDataStoreFactoryProvider,
      Provider<CompetitionRankEntityMapper> competitionRankEntityMapperProvider) {
    return new CompetitionRankDataRepository_Factory(competitionRankDataStoreFactoryProvider, competitionRankEntityMapperProvider);
  }

  public static CompetitionRankDataRepository newInstance(
      CompetitionRankDataStoreFactory competitionRankDataStoreFactory,
      CompetitionRankEntityMapper competitionRankEntityMapper) {
    return new CompetitionRankDataRepository(competitionRankDataStoreFactory, competitionRankEntityMapper);
  }
}
