/*
 * Supplies SocialLoginRepositoryImpl instances backed by a SocialLoginDataSource from a stored
 * provider. The constructor and create only keep the provider. get resolves it on each call and
 * wraps the data source in a new repository.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.network.datasource.SocialLoginDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginRepositoryImpl_Factory implements Factory<SocialLoginRepositoryImpl> {
  public final Provider<SocialLoginDataSource> dataSourceProvider;

  public SocialLoginRepositoryImpl_Factory(Provider<SocialLoginDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SocialLoginRepositoryImpl get() {
    // A new repository results from every call, built on whatever data source the provider
    // returns.
    return newInstance(dataSourceProvider.get());
  }

  public static SocialLoginRepositoryImpl_Factory create(
      Provider<SocialLoginDataSource> dataSourceProvider) {
    return new SocialLoginRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds the repository straight from a SocialLoginDataSource, skipping the provider.
   */
  public static SocialLoginRepositoryImpl newInstance(SocialLoginDataSource dataSource) {
    return new SocialLoginRepositoryImpl(dataSource);
  }
}
