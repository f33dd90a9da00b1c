/*
 * Supplies SessionRepositoryImpl instances backed by a SessionDataSource drawn from a stored
 * provider. Every get resolves the provider and builds a new repository around the result, with no
 * caching in this factory.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.network.datasource.SessionDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  public final Provider<SessionDataSource> dataSourceProvider;

  public SessionRepositoryImpl_Factory(Provider<SessionDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The data source is looked up at call time, not when the factory is created.
    return newInstance(dataSourceProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<SessionDataSource> dataSourceProvider) {
    return new SessionRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Static builder for callers that already hold a SessionDataSource.
   */
  public static SessionRepositoryImpl newInstance(SessionDataSource dataSource) {
    return new SessionRepositoryImpl(dataSource);
  }
}
