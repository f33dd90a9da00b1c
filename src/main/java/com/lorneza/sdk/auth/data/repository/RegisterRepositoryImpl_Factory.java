/*
 * Supplies RegisterRepositoryImpl instances backed by a RegisterDataSource from a stored provider.
 * get resolves the provider each time and hands the data source to newInstance, which returns a
 * new repository per call.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.network.datasource.RegisterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterRepositoryImpl_Factory implements Factory<RegisterRepositoryImpl> {
  public final Provider<RegisterDataSource> dataSourceProvider;

  public RegisterRepositoryImpl_Factory(Provider<RegisterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RegisterRepositoryImpl get() {
    // The provider is queried once per call, and each repository gets whatever data source it
    // returns.
    return newInstance(dataSourceProvider.get());
  }

  public static RegisterRepositoryImpl_Factory create(
      Provider<RegisterDataSource> dataSourceProvider) {
    return new RegisterRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Constructs the repository from an existing RegisterDataSource, with no Provider involved.
   */
  public static RegisterRepositoryImpl newInstance(RegisterDataSource dataSource) {
    return new RegisterRepositoryImpl(dataSource);
  }
}
