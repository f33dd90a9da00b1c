/*
 * Produces ActivateAccountUseCase objects for injection, each wired to an AccountRepository taken
 * from a provider. create wraps the provider in a factory. get resolves the repository and
 * delegates to newInstance, which is the only place the constructor is called.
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
public final class ActivateAccountUseCase_Factory implements Factory<ActivateAccountUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public ActivateAccountUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivateAccountUseCase get() {
    // No scope is recorded on this factory, so every call yields a new use case rather than a
    // cached one.
    return newInstance(repositoryProvider.get());
  }

  public static ActivateAccountUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ActivateAccountUseCase_Factory(repositoryProvider);
  }

  public static ActivateAccountUseCase newInstance(AccountRepository repository) {
    return new ActivateAccountUseCase(repository);
  }
}
