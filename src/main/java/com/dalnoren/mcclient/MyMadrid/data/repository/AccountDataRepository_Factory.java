/*
 * Dagger factory for AccountDataRepository, which needs an RMAuthSDK, an auth and a guest account
 * data store factory, and an AccountEntityMapper. The constructor only stores the four providers;
 * nothing is resolved until get() runs, which asks each provider for a value and passes the
 * results to newInstance(), which calls the repository constructor. The empty ScopeMetadata marks
 * the repository as unscoped, so each get() yields a new repository.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.AccountEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountDataStoreFactory;
import com.dalnoren.mcclient.MyMadrid.data.store.account.guest.GuestAccountDataStoreFactory;
import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata records the qualifier used on an injected dependency, so the component must
 * bind that type under the qualifier for this factory to be satisfied.
 */
@DaggerGenerated
@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@ScopeMetadata
public final class AccountDataRepository_Factory implements Factory<AccountDataRepository> {
  public final Provider<RMAuthSDK> sdkProvider;

  public final Provider<AuthAccountDataStoreFactory> authAccountDataStoreFactoryProvider;

  public final Provider<GuestAccountDataStoreFactory> guestAccountDataStoreFactoryProvider;

  public final Provider<AccountEntityMapper> accountEntityMapperProvider;

  public AccountDataRepository_Factory(Provider<RMAuthSDK> sdkProvider,
      Provider<AuthAccountDataStoreFactory> authAccountDataStoreFactoryProvider,
      Provider<GuestAccountDataStoreFactory> guestAccountDataStoreFactoryProvider,
      Provider<AccountEntityMapper> accountEntityMapperProvider) {
    this.sdkProvider = sdkProvider;
    this.authAccountDataStoreFactoryProvider = authAccountDataStoreFactoryProvider;
    this.guestAccountDataStoreFactoryProvider = guestAccountDataStoreFactoryProvider;
    this.accountEntityMapperProvider = accountEntityMapperProvider;
  }

  @Override
  public AccountDataRepository get() {
    // Java evaluates these arguments left to right, so the SDK is resolved first, then the auth
    // store factory, guest store factory and mapper; if one provider throws, the later ones are
    // never asked.
    return newInstance(sdkProvider.get(), authAccountDataStoreFactoryProvider.get(), guestAccountDataStoreFactoryProvider.get(), accountEntityMapperProvider.get());
  }

  public static AccountDataRepository_Factory create(Provider<RMAuthSDK> sdkProvider,
      Provider<AuthAccountDataStoreFactory> authAccountDataStoreFactoryProvider,
      Provider<GuestAccountDataStoreFactory> guestAccountDataStoreFactoryProvider,
      Provider<AccountEntityMapper> accountEntityMapperProvider) {
    return new AccountDataRepository_Factory(sdkProvider, authAccountDataStoreFactoryProvider, guestAccountDataStoreFactoryProvider, accountEntityMapperProvider);
  }

  /**
   * Static path for direct construction, used by get() and callable without any providers.
   */
  public static AccountDataRepository newInstance(RMAuthSDK sdk,
      AuthAccountDataStoreFactory authAccountDataStoreFactory,
      GuestAccountDataStoreFactory guestAccountDataStoreFactory,
      AccountEntityMapper accountEntityMapper) {
    return new AccountDataRepository(sdk, authAccountDataStoreFactory, guestAccountDataStoreFactory, accountEntityMapper);
  }
}
