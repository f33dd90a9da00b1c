/*
 * Supplies a CountryRepository by passing a CountryDataRepository and a Guava Optional of
 * CountryRepository to CountryModule's provideRepository. The factory holds the two providers
 * given to create. It resolves them only inside get, data repository first, and then delegates to
 * the static provideRepository, which callers with ready values can use directly. Nothing is
 * cached, so Singleton reuse is left to the component wrapping this factory.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.CountryDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.CountryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockCountryRepository")
@DaggerGenerated
public final class CountryModule_ProvideRepositoryFactory implements Factory<CountryRepository> {
  public final Provider<CountryDataRepository> dataRepositoryProvider;

  public final Provider<Optional<CountryRepository>> optionalRepositoryProvider;

  public CountryModule_ProvideRepositoryFactory(
      Provider<CountryDataRepository> dataRepositoryProvider,
      Provider<Optional<CountryRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public CountryRepository get() {
    // Fresh provider lookups happen on every call.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static CountryModule_ProvideRepositoryFactory create(
      Provider<CountryDataRepository> dataRepositoryProvider,
      Provider<Optional<CountryRepository>> optionalRepositoryProvider) {
    return new CountryModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static CountryRepository provideRepository(CountryDataRepository dataRepository,
      Optional<CountryRepository> optionalRepository) {
    // Throws when the module returns null, so the graph never holds a null CountryRepository.
    return Preconditions.checkNotNullFromProvides(CountryModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
