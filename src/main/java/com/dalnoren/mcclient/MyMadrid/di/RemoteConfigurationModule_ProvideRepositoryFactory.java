/*
 * Supplies a RemoteConfigurationRepository. It combines a RemoteConfigurationDataRepository and an
 * Optional<RemoteConfigurationRepository>, each obtained from its own provider, and passes both to
 * RemoteConfigurationModule's provideRepository. The constructor and create only record the
 * providers. Every get() call resolves both, data repository first, and invokes the module anew.
 * Which of the two candidates ends up returned is decided entirely by the module. This class
 * rejects a null result.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.RemoteConfigurationDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.RemoteConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockRemoteConfigurationRepository")
@DaggerGenerated
public final class RemoteConfigurationModule_ProvideRepositoryFactory implements Factory<RemoteConfigurationRepository> {
  /**
   * Source of the concrete data repository handed to the module on each get().
   */
  public final Provider<RemoteConfigurationDataRepository> remoteConfigurationDataRepositoryProvider;

  /**
   * Yields a Guava Optional that may carry an alternate repository. An empty Optional is forwarded
   * unchanged; this class never inspects it.
   */
  public final Provider<Optional<RemoteConfigurationRepository>> optionalRemoteConfigurationRepositoryProvider;

  public RemoteConfigurationModule_ProvideRepositoryFactory(
      Provider<RemoteConfigurationDataRepository> remoteConfigurationDataRepositoryProvider,
      Provider<Optional<RemoteConfigurationRepository>> optionalRemoteConfigurationRepositoryProvider) {
    this.remoteConfigurationDataRepositoryProvider = remoteConfigurationDataRepositoryProvider;
    this.optionalRemoteConfigurationRepositoryProvider = optionalRemoteConfigurationRepositoryProvider;
  }

  @Override
  public RemoteConfigurationRepository get() {
    // Both providers are asked on every call with no caching, so singleton reuse relies on how
    // this factory is held.
    return provideRepository(remoteConfigurationDataRepositoryProvider.get(), optionalRemoteConfigurationRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static RemoteConfigurationModule_ProvideRepositoryFactory create(
      Provider<RemoteConfigurationDataRepository> remoteConfigurationDataRepositoryProvider,
      Provider<Optional<RemoteConfigurationRepository>> optionalRemoteConfigurationRepositoryProvider) {
    return new RemoteConfigurationModule_ProvideRepositoryFactory(remoteConfigurationDataRepositoryProvider, optionalRemoteConfigurationRepositoryProvider);
  }

  public static RemoteConfigurationRepository provideRepository(
      RemoteConfigurationDataRepository remoteConfigurationDataRepository,
      Optional<RemoteConfigurationRepository> optionalRemoteConfigurationRepository) {
    // Calls the module through its shared INSTANCE. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteConfigurationModule.INSTANCE.provideRepository(remoteConfigurationDataRepository, optionalRemoteConfigurationRepository));
  }
}
