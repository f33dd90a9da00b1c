/*
 * Supplies a MatchRepository by handing a MatchDataRepository and a Guava Optional of
 * MatchRepository to MatchModule's provideRepository. The providers given to create are resolved
 * only when get runs, data repository first. The values then go to the static provideRepository,
 * which callers holding both values can use directly. No result is cached, so Singleton reuse is
 * left to the component wrapping this factory.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.MatchDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.MatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockMatchRepository")
@DaggerGenerated
public final class MatchModule_ProvideRepositoryFactory implements Factory<MatchRepository> {
  public final Provider<MatchDataRepository> dataRepositoryProvider;

  public final Provider<Optional<MatchRepository>> optionalRepositoryProvider;

  public MatchModule_ProvideRepositoryFactory(
      Provider<MatchDataRepository> dataRepositoryProvider,
      Provider<Optional<MatchRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public MatchRepository get() {
    // Each call looks up both providers again and reruns the module method.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static MatchModule_ProvideRepositoryFactory create(
      Provider<MatchDataRepository> dataRepositoryProvider,
      Provider<Optional<MatchRepository>> optionalRepositoryProvider) {
    return new MatchModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static MatchRepository provideRepository(MatchDataRepository dataRepository,
      Optional<MatchRepository> optionalRepository) {
    // Throws when the module returns null, so no null MatchRepository enters the graph.
    return Preconditions.checkNotNullFromProvides(MatchModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
