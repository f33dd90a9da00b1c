package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.EvratoDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.EvratoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Picks the EvratoRepository from the data repository and an optional alternative; the metadata
 * lists the MockEvratoRepository qualifier. Both inputs are resolved on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockEvratoRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EvratoModule_ProvideRepositoryFactory implements Factory<EvratoRepository> {
  public final Provider<EvratoDataRepository> dataRepositoryProvider;

  // Guava Optional: it may be absent. The choice between it and the data repository is made in
  // EvratoModule.provideRepository, not here.
  public final Provider<Optional<EvratoRepository>> optionalRepositoryProvider;

  public EvratoModule_ProvideRepositoryFactory(
      Provider<EvratoDataRepository> dataRepositoryProvider,
      Provider<Optional<EvratoRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public EvratoRepository get() {
    // The data repository is built even when the optional one is present.
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static EvratoModule_ProvideRepositoryFactory create(
      Provider<EvratoDataRepository> dataRepositoryProvider,
      Provider<Optional<EvratoRepository>> optionalRepositoryProvider) {
    return new EvratoModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static EvratoRepository provideRepository(EvratoDataRepository dataRepository,
      Optional<EvratoRepository> optionalRepository) {
    return Preconditions.checkNotNullFromProvides(EvratoModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
