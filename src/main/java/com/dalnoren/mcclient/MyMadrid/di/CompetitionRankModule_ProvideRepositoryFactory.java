/*
 * Supplies a CompetitionRankRepository by handing a CompetitionRankDataRepository and a Guava
 * Optional of CompetitionRankRepository to CompetitionRankModule's provideRepository. create
 * stores the two providers. get resolves them in argument order and delegates to the static
 * provideRepository, which is also usable on its own with ready values. No result is cached here.
 * The Singleton scope in the annotation is recorded for the component, which does the actual
 * reuse.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.CompetitionRankDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.CompetitionRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCompetitionRankRepository")
@DaggerGenerated
public final class CompetitionRankModule_ProvideRepositoryFactory implements Factory<CompetitionRankRepository> {
  /**
   * Held unresolved, so the data repository is not built until get is called.
   */
  public final Provider<CompetitionRankDataRepository> dataRepositoryProvider;

  public final Provider<Optional<CompetitionRankRepository>> optionalRepositoryProvider;

  public CompetitionRankModule_ProvideRepositoryFactory(
      Provider<CompetitionRankDataRepository> dataRepositoryProvider,
      Provider<Optional<CompetitionRankRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public CompetitionRankRepository get() {
    // Each call resolves both providers anew and asks the module again.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static CompetitionRankModule_ProvideRepositoryFactory create(
      Provider<CompetitionRankDataRepository> dataRepositoryProvider,
      Provider<Optional<CompetitionRankRepository>> optionalRepositoryProvider) {
    return new CompetitionRankModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static CompetitionRankRepository provideRepository(
      CompetitionRankDataRepository dataRepository,
      Optional<CompetitionRankRepository> optionalRepository) {
    // The module's result passes through a null check, so a null from provideRepository throws
    // here.
    return Preconditions.checkNotNullFromProvides(CompetitionRankModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
