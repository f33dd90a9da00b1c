/*
 * Supplies GetAuthStateUseCase instances backed by an AuthRepository, not an AccountRepository.
 * create stores the provider, and get resolves it and calls newInstance. newInstance is the only
 * place the constructor runs.
 */
package com.lorneza.sdk.auth.domain.usecase.auth;

import com.lorneza.sdk.auth.domain.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAuthStateUseCase_Factory implements Factory<GetAuthStateUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public GetAuthStateUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAuthStateUseCase get() {
    // Each call resolves the repository again and returns a new use case, and nothing here caches
    // either object.
    return newInstance(repositoryProvider.get());
  }

  public static GetAuthStateUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new GetAuthStateUseCase_Factory(repositoryProvider);
  }

  public static GetAuthStateUseCase newInstance(AuthRepository repository) {
    return new GetAuthStateUseCase(repository);
  }
}
