/*
 * Supplies LoginRepositoryImpl instances backed by a LoginDataSource from a stored provider. Each
 * get resolves the data source and passes it to newInstance, creating a new repository on every
 * call.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.network.datasource.LoginDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  public final Provider<LoginDataSource> dataSourceProvider;

  public LoginRepositoryImpl_Factory(Provider<LoginDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Resolving here means the data source is obtained only when a repository is actually
    // requested.
    return newInstance(dataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<LoginDataSource> dataSourceProvider) {
    return new LoginRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Direct path used by get and available to callers without providers.
   */
  public static LoginRepositoryImpl newInstance(LoginDataSource dataSource) {
    return new LoginRepositoryImpl(dataSource);
  }
}
