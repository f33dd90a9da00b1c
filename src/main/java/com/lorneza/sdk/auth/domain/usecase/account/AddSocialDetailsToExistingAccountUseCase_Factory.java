/*
 * Creates AddSocialDetailsToExistingAccountUseCase objects, each given an AccountRepository
 * resolved from the stored provider. The flow is create first, then get on demand, with get
 * handing the repository to newInstance. Code outside the graph, such as a test, can call
 * newInstance directly with its own repository.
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
public final class AddSocialDetailsToExistingAccountUseCase_Factory implements Factory<AddSocialDetailsToExistingAccountUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public AddSocialDetailsToExistingAccountUseCase_Factory(
      Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddSocialDetailsToExistingAccountUseCase get() {
    // The provider is asked again on every call, and whether the returned repository is shared
    // depends on that provider's own binding.
    return newInstance(repositoryProvider.get());
  }

  public static AddSocialDetailsToExistingAccountUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new AddSocialDetailsToExistingAccountUseCase_Factory(repositoryProvider);
  }

  public static AddSocialDetailsToExistingAccountUseCase newInstance(AccountRepository repository) {
    return new AddSocialDetailsToExistingAccountUseCase(repository);
  }
}
