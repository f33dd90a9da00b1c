/*
 * Builds GetCurrentUserAccountDetailsUseCase objects on demand, each holding an AccountRepository
 * obtained from a provider. The provider is captured once, through create or the constructor.
 * Every get then resolves the repository and routes it through newInstance, the single place that
 * constructs the use case.
 */
package com.lorneza.sdk.auth.domain.usecase.account;

import com.lorneza.sdk.auth.domain.repository.AccountRepository;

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
public final class GetCurrentUserAccountDetailsUseCase_Factory implements Factory<GetCurrentUserAccountDetailsUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public GetCurrentUserAccountDetailsUseCase_Factory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCurrentUserAccountDetailsUseCase get() {
    // With no scope on this factory, two calls return two distinct use case objects, even if they
    // receive the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static GetCurrentUserAccountDetailsUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GetCurrentUserAccountDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetCurrentUserAccountDetailsUseCase newInstance(AccountRepository repository) {
    return new GetCurrentUserAccountDetailsUseCase(repository);
  }
}
