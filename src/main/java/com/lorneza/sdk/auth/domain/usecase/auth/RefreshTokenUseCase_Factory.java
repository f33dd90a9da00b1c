/*
 * Builds RefreshTokenUseCase objects, each given a LoginRepository taken from the stored provider.
 * The provider is fixed by the constructor or by create. get resolves it on each request and
 * passes the repository to newInstance for construction.
 */
package com.lorneza.sdk.auth.domain.usecase.auth;

import com.lorneza.sdk.auth.domain.repository.LoginRepository;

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
public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider<LoginRepository> repositoryProvider;

  public RefreshTokenUseCase_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // The repository is looked up at call time, so the factory can exist before the
    // LoginRepository binding has produced anything.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(Provider<LoginRepository> repositoryProvider) {
    return new RefreshTokenUseCase_Factory(repositoryProvider);
  }

  public static RefreshTokenUseCase newInstance(LoginRepository repository) {
    return new RefreshTokenUseCase(repository);
  }
}
