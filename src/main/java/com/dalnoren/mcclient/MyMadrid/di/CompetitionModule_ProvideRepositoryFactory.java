/*
 * Supplies a CompetitionRepository by giving a CompetitionDataRepository and a Guava Optional of
 * CompetitionRepository to CompetitionModule's provideRepository. Both inputs reach the factory as
 * providers at create time and are resolved only when get runs. The static provideRepository does
 * the real work, so callers can skip the providers when they already have both values. How the
 * module picks between the data repository and the optional is decided in CompetitionModule.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCompetitionRepository")
@DaggerGenerated
public final class CompetitionModule_ProvideRepositoryFactory implements Factory<CompetitionRepository> {
  public final Provider<CompetitionDataRepository> dataRepositoryProvider;

  public final Provider<Optional<CompetitionRepository>> optionalRepositoryProvider;

  public CompetitionModule_ProvideRepositoryFactory(
      Provider<CompetitionDataRepository> dataRepositoryProvider,
      Provider<Optional<CompetitionRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public CompetitionRepository get() {
    // The data repository provider is resolved before the optional one, and the factory keeps
    // neither value between calls.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static CompetitionModule_ProvideRepositoryFactory create(
      Provider<CompetitionDataRepository> dataRepositoryProvider,
      Provider<Optional<CompetitionRepository>> optionalRepositoryProvider) {
    return new CompetitionModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static CompetitionRepository provideRepository(
      CompetitionDataRepository dataRepository, Optional<CompetitionRepository> optionalRepository) {
    // A null from the module method raises an exception here, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(CompetitionModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
