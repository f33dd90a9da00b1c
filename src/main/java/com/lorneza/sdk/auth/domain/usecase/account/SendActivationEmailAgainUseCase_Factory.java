/*
 * Constructs SendActivationEmailAgainUseCase objects for injection, supplying each one an
 * AccountRepository. The factory holds one provider, set at construction, and resolves it on every
 * get before delegating to newInstance. newInstance can also be called on its own when a
 * repository is already at hand.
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
public final class SendActivationEmailAgainUseCase_Factory implements Factory<SendActivationEmailAgainUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public SendActivationEmailAgainUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendActivationEmailAgainUseCase get() {
    // A new use case is created on every call because no scope is recorded, and nothing here
    // caches the result.
    return newInstance(repositoryProvider.get());
  }

  public static SendActivationEmailAgainUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SendActivationEmailAgainUseCase_Factory(repositoryProvider);
  }

  public static SendActivationEmailAgainUseCase newInstance(AccountRepository repository) {
    return new SendActivationEmailAgainUseCase(repository);
  }
}
