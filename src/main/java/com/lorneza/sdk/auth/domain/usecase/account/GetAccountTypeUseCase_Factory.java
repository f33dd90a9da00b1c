/*
 * Supplies GetAccountTypeUseCase instances backed by an AccountRepository. get resolves the
 * repository from the held provider and passes it to newInstance, which calls the constructor.
 * create is the static entry used to build the factory itself.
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
public final class GetAccountTypeUseCase_Factory implements Factory<GetAccountTypeUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public GetAccountTypeUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountTypeUseCase get() {
    // The lookup happens here at request time, not in the constructor, so no repository is
    // obtained until a use case is first needed.
    return newInstance(repositoryProvider.get());
  }

  public static GetAccountTypeUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GetAccountTypeUseCase_Factory(repositoryProvider);
  }

  public static GetAccountTypeUseCase newInstance(AccountRepository repository) {
    return new GetAccountTypeUseCase(repository);
  }
}
