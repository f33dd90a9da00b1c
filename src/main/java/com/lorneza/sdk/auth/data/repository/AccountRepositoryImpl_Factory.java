/*
 * Supplies AccountRepositoryImpl instances backed by an AccountDataSource from a stored provider.
 * Each get resolves the data source and passes it to newInstance, so every call yields a new
 * repository.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.network.datasource.AccountDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  public final Provider<AccountDataSource> dataSourceProvider;

  public AccountRepositoryImpl_Factory(Provider<AccountDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // The provider is resolved here, per call, rather than once in the constructor.
    return newInstance(dataSourceProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<AccountDataSource> dataSourceProvider) {
    return new AccountRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Lets a caller that already holds a data source build the repository without any Provider.
   */
  public static AccountRepositoryImpl newInstance(AccountDataSource dataSource) {
    return new AccountRepositoryImpl(dataSource);
  }
}
