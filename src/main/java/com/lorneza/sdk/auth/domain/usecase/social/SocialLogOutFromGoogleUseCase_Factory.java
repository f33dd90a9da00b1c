/*
 * Builds SocialLogOutFromGoogleUseCase objects for the dependency graph from a provider of
 * SocialLoginRepository; get() asks that provider for a repository on every call and hands it to
 * newInstance, so each get() yields a new use case.
 */
package com.lorneza.sdk.auth.domain.usecase.social;

import com.lorneza.sdk.auth.domain.repository.SocialLoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLogOutFromGoogleUseCase_Factory implements Factory<SocialLogOutFromGoogleUseCase> {
  private final Provider<SocialLoginRepository> repositoryProvider;

  public SocialLogOutFromGoogleUseCase_Factory(
      Provider<SocialLoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocialLogOutFromGoogleUseCase get() {
    // The repository is resolved again on each call, so whether separate use cases share one
    // repository depends only on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static SocialLogOutFromGoogleUseCase_Factory create(
      Provider<SocialLoginRepository> repositoryProvider) {
    return new SocialLogOutFromGoogleUseCase_Factory(repositoryProvider);
  }

  public static SocialLogOutFromGoogleUseCase newInstance(
      SocialLoginRepository repository) {
    return new SocialLogOutFromGoogleUseCase(repository);
  }
}
