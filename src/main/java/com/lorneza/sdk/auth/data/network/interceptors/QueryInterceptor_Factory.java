/*
 * Builds QueryInterceptor instances from a provider of AuthenticationLocalDataSource. The factory
 * holds only that provider. Each get resolves it and constructs a new interceptor around the
 * returned local data source.
 */
package com.lorneza.sdk.auth.data.network.interceptors;

import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueryInterceptor_Factory implements Factory<QueryInterceptor> {
  public final Provider<AuthenticationLocalDataSource> localDataSourceProvider;

  public QueryInterceptor_Factory(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public QueryInterceptor get() {
    // The local data source is resolved on every call, never cached by this factory.
    return newInstance(localDataSourceProvider.get());
  }

  public static QueryInterceptor_Factory create(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider) {
    return new QueryInterceptor_Factory(localDataSourceProvider);
  }

  /**
   * Builds the interceptor directly from an existing local data source, without a provider.
   */
  public static QueryInterceptor newInstance(AuthenticationLocalDataSource localDataSource) {
    return new QueryInterceptor(localDataSource);
  }
}
