/*
 * Provides RemindPasswordUseCase instances, each built around an AccountRepository from the stored
 * provider. create makes the factory, and get resolves the repository each time it runs.
 * newInstance performs the construction for both the factory path and any direct caller.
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
public final class RemindPasswordUseCase_Factory implements Factory<RemindPasswordUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public RemindPasswordUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemindPasswordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemindPasswordUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new RemindPasswordUseCase_Factory(repositoryProvider);
  }

  public static RemindPasswordUseCase newInstance(AccountRepository repository) {
    // The repository passed in goes straight to the constructor with no check here, so a null
    // argument reaches the use case unchanged.
    return new RemindPasswordUseCase(repository);
  }
}
