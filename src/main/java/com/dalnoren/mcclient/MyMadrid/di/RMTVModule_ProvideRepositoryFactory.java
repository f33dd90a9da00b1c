/*
 * Supplies an RMTVRepository from two inputs: an RMTVDataRepository and an
 * Optional<RMTVRepository>, each read from its own provider. get() resolves both on every call,
 * the data repository first, and passes them to RMTVModule's provideRepository. This class only
 * stores providers and forwards values. The module decides what is returned, and a null result is
 * turned into an exception.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.RMTVDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.RMTVRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockRMTVRepository")
@DaggerGenerated
public final class RMTVModule_ProvideRepositoryFactory implements Factory<RMTVRepository> {
  public final Provider<RMTVDataRepository> rmtvDataRepositoryProvider;

  /**
   * The Guava Optional it yields is passed through as is; whether it is present or empty is left
   * to the module to handle.
   */
  public final Provider<Optional<RMTVRepository>> optionalRmtvRepositoryProvider;

  public RMTVModule_ProvideRepositoryFactory(Provider<RMTVDataRepository> rmtvDataRepositoryProvider,
      Provider<Optional<RMTVRepository>> optionalRmtvRepositoryProvider) {
    this.rmtvDataRepositoryProvider = rmtvDataRepositoryProvider;
    this.optionalRmtvRepositoryProvider = optionalRmtvRepositoryProvider;
  }

  @Override
  public RMTVRepository get() {
    // Nothing is cached, so repeated calls rerun both providers and the module method.
    return provideRepository(rmtvDataRepositoryProvider.get(), optionalRmtvRepositoryProvider.get());
  }

  public static RMTVModule_ProvideRepositoryFactory create(
      Provider<RMTVDataRepository> rmtvDataRepositoryProvider,
      Provider<Optional<RMTVRepository>> optionalRmtvRepositoryProvider) {
    return new RMTVModule_ProvideRepositoryFactory(rmtvDataRepositoryProvider, optionalRmtvRepositoryProvider);
  }

  public static RMTVRepository provideRepository(RMTVDataRepository rmtvDataRepository,
      Optional<RMTVRepository> optionalRmtvRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RMTVModule.INSTANCE.provideRepository(rmtvDataRepository, optionalRmtvRepository));
  }
}
