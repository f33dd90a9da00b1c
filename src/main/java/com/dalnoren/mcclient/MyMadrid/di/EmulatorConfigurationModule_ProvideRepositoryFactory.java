/*
 * Supplies an EmulatorConfigurationRepository by giving an EmulatorConfigurationDataRepository and
 * a Guava Optional of EmulatorConfigurationRepository to EmulatorConfigurationModule's
 * provideRepository. create captures both providers. get resolves them in argument order, the data
 * repository first, and passes the values to the static provideRepository, which does the null
 * check and can be called directly with ready values. Which of the two inputs the module returns
 * is decided inside EmulatorConfigurationModule. This factory holds no result, so Singleton reuse
 * is left to the component wrapping it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.EmulatorConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.EmulatorConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockEmulatorConfigurationRepository")
@DaggerGenerated
public final class EmulatorConfigurationModule_ProvideRepositoryFactory implements Factory<EmulatorConfigurationRepository> {
  /**
   * Held as a provider so the data repository is built only when get runs.
   */
  public final Provider<EmulatorConfigurationDataRepository> dataRepositoryProvider;

  /**
   * The Optional itself comes from another binding and may be absent.
   */
  public final Provider<Optional<EmulatorConfigurationRepository>> optionalRepositoryProvider;

  public EmulatorConfigurationModule_ProvideRepositoryFactory(
      Provider<EmulatorConfigurationDataRepository> dataRepositoryProvider,
      Provider<Optional<EmulatorConfigurationRepository>> optionalRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalRepositoryProvider = optionalRepositoryProvider;
  }

  @Override
  public EmulatorConfigurationRepository get() {
    return provideRepository(dataRepositoryProvider.get(), optionalRepositoryProvider.get());
  }

  public static EmulatorConfigurationModule_ProvideRepositoryFactory create(
      Provider<EmulatorConfigurationDataRepository> dataRepositoryProvider,
      Provider<Optional<EmulatorConfigurationRepository>> optionalRepositoryProvider) {
    return new EmulatorConfigurationModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalRepositoryProvider);
  }

  public static EmulatorConfigurationRepository provideRepository(
      EmulatorConfigurationDataRepository dataRepository,
      Optional<EmulatorConfigurationRepository> optionalRepository) {
    // If the module returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(EmulatorConfigurationModule.INSTANCE.provideRepository(dataRepository, optionalRepository));
  }
}
