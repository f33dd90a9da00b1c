/*
 * Wires ChangeAccountPasswordUseCase to an AccountRepository for dependency injection. The factory
 * keeps one provider, taken from its constructor or from create. On each get it resolves the
 * repository and builds a fresh use case through newInstance.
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
public final class ChangeAccountPasswordUseCase_Factory implements Factory<ChangeAccountPasswordUseCase> {
  // The field is final and is assigned only in the constructor, so the factory cannot be pointed
  // at another repository later.
  private final Provider<AccountRepository> repositoryProvider;

  public ChangeAccountPasswordUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeAccountPasswordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangeAccountPasswordUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ChangeAccountPasswordUseCase_Factory(repositoryProvider);
  }

  public static ChangeAccountPasswordUseCase newInstance(AccountRepository repository) {
    return new ChangeAccountPasswordUseCase(repository);
  }
}
