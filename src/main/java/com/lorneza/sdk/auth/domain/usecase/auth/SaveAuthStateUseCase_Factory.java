/*
 * Produces SaveAuthStateUseCase instances wired to an AuthRepository, the same repository type
 * that GetAuthStateUseCase receives. create wraps the provider, and get resolves it each time and
 * delegates to newInstance, which runs the constructor.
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
public final class SaveAuthStateUseCase_Factory implements Factory<SaveAuthStateUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  public SaveAuthStateUseCase_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveAuthStateUseCase get() {
    // No scope is recorded on this factory, so every call produces a separate
    // SaveAuthStateUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static SaveAuthStateUseCase_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new SaveAuthStateUseCase_Factory(repositoryProvider);
  }

  public static SaveAuthStateUseCase newInstance(AuthRepository repository) {
    return new SaveAuthStateUseCase(repository);
  }
}
