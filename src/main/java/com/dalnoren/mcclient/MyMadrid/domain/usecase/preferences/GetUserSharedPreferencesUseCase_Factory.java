/*
 * Supplies GetUserSharedPreferencesUseCase objects for dependency injection: get takes a
 * UserSharedPreferencesRepository from the stored provider and passes it to newInstance, which
 * calls the constructor; create is the static entry point that wraps a provider.
 */
package com.dalnoren.mcclient.MyMadrid.domain.usecase.preferences;

import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding unscoped, so the injector keeps no single instance of
 * this use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserSharedPreferencesUseCase_Factory implements Factory<GetUserSharedPreferencesUseCase> {
  public final Provider<UserSharedPreferencesRepository> repositoryProvider;

  public GetUserSharedPreferencesUseCase_Factory(
      Provider<UserSharedPreferencesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserSharedPreferencesUseCase get() {
    // Each call resolves the repository afresh and builds a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserSharedPreferencesUseCase_Factory create(
      Provider<UserSharedPreferencesRepository> repositoryProvider) {
    return new GetUserSharedPreferencesUseCase_Factory(repositoryProvider);
  }

  public static GetUserSharedPreferencesUseCase newInstance(
      UserSharedPreferencesRepository repository) {
    return new GetUserSharedPreferencesUseCase(repository);
  }
}
