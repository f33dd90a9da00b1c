/*
 * Supplies AuthRepositoryImpl instances backed by an AuthenticationLocalDataSource from a stored
 * provider. The constructor and create only keep the provider. Each get resolves it and wraps the
 * result in a new repository.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  public final Provider<AuthenticationLocalDataSource> localDataSourceProvider;

  public AuthRepositoryImpl_Factory(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // A fresh repository is created on every call around whatever local data source the provider
    // returns.
    return newInstance(localDataSourceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider) {
    return new AuthRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Static builder taking an already-resolved local data source instead of a provider.
   */
  public static AuthRepositoryImpl newInstance(AuthenticationLocalDataSource localDataSource) {
    return new AuthRepositoryImpl(localDataSource);
  }
}
