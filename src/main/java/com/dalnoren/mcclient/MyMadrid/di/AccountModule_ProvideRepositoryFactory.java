/*
 * Supplies an AccountRepository for injection by passing a data-backed repository and an optional
 * alternative repository to AccountModule.INSTANCE.provideRepository. get pulls one value from
 * each provider and hands both to the static provideRepository, which rejects a null result. The
 * metadata marks the binding singleton-scoped and names a mock-repository qualifier. Which
 * repository is returned is decided inside the module method, not here.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.google.common.base.Optional;
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository;
import com.dalnoren.mcclient.MyMadrid.domain.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnoren.mcclient.MyMadrid.di.qualifiers.MockAccountRepository")
@DaggerGenerated
public final class AccountModule_ProvideRepositoryFactory implements Factory<AccountRepository> {
  public final Provider<AccountDataRepository> dataRepositoryProvider;

  public final Provider<Optional<AccountRepository>> optionalProvider;

  public AccountModule_ProvideRepositoryFactory(
      Provider<AccountDataRepository> dataRepositoryProvider,
      Provider<Optional<AccountRepository>> optionalProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.optionalProvider = optionalProvider;
  }

  @Override
  public AccountRepository get() {
    // This factory keeps no cached instance; each get call reads both providers anew.
    return provideRepository(dataRepositoryProvider.get(), optionalProvider.get());
  }

  public static AccountModule_ProvideRepositoryFactory create(
      Provider<AccountDataRepository> dataRepositoryProvider,
      Provider<Optional<AccountRepository>> optionalProvider) {
    return new AccountModule_ProvideRepositoryFactory(dataRepositoryProvider, optionalProvider);
  }

  public static AccountRepository provideRepository(AccountDataRepository dataRepository,
      Optional<AccountRepository> optional) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // repository fails at injection time.
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideRepository(dataRepository, optional));
  }
}
