/*
 * Supplies a UserSharedPreferencesRepository. It fetches a UserSharedPreferencesDataRepository and
 * an Optional<UserSharedPreferencesRepository> from separate providers and forwards both to
 * UserSharedPreferencesModule's provideRepository. The constructor and create only keep the
 * providers. Each get() resolves them, data repository first, then calls the module. The decision
 * between the concrete and optional repository lies with the module, and a null result is refused.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.UserSharedPreferencesDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockUserSharedPreferencesRepository")
@DaggerGenerated
public final class UserSharedPreferencesModule_ProvideRepositoryFactory implements Factory<UserSharedPreferencesRepository> {
  /**
   * Source of the concrete data repository that every get() call passes to the module.
   */
  public final Provider<UserSharedPreferencesDataRepository> userSharedPreferencesDataRepositoryProvider;

  /**
   * Source of a Guava Optional that may hold an alternate repository. The Optional is forwarded as
   * received, including when it is empty.
   */
  public final Provider<Optional<UserSharedPreferencesRepository>> optionalUserSharedPreferencesRepositoryProvider;

  public UserSharedPreferencesModule_ProvideRepositoryFactory(
      Provider<UserSharedPreferencesDataRepository> userSharedPreferencesDataRepositoryProvider,
      Provider<Optional<UserSharedPreferencesRepository>> optionalUserSharedPreferencesRepositoryProvider) {
    this.userSharedPreferencesDataRepositoryProvider = userSharedPreferencesDataRepositoryProvider;
    this.optionalUserSharedPreferencesRepositoryProvider = optionalUserSharedPreferencesRepositoryProvider;
  }

  @Override
  public UserSharedPreferencesRepository get() {
    // Runs both providers and the module method on every invocation without caching, so repeated
    // injections may receive distinct objects unless the factory is held by something that caches.
    return provideRepository(userSharedPreferencesDataRepositoryProvider.get(), optionalUserSharedPreferencesRepositoryProvider.get());
  }

  /**
   * Builds a factory around the two providers; resolution is deferred until get() is called.
   */
  public static UserSharedPreferencesModule_ProvideRepositoryFactory create(
      Provider<UserSharedPreferencesDataRepository> userSharedPreferencesDataRepositoryProvider,
      Provider<Optional<UserSharedPreferencesRepository>> optionalUserSharedPreferencesRepositoryProvider) {
    return new UserSharedPreferencesModule_ProvideRepositoryFactory(userSharedPreferencesDataRepositoryProvider, optionalUserSharedPreferencesRepositoryProvider);
  }

  public static UserSharedPreferencesRepository provideRepository(
      UserSharedPreferencesDataRepository userSharedPreferencesDataRepository,
      Optional<UserSharedPreferencesRepository> optionalUserSharedPreferencesRepository) {
    // Calls through the module's shared INSTANCE. checkNotNullFromProvides throws a
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(UserSharedPreferencesModule.INSTANCE.provideRepository(userSharedPreferencesDataRepository, optionalUserSharedPreferencesRepository));
  }
}
