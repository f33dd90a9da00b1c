/*
 * Supplies DeviceRepositoryImpl instances backed by a DeviceLocalDataSource obtained from a stored
 * provider. Each get call resolves the provider and constructs a new repository around the result.
 */
package com.lorneza.sdk.auth.data.repository;

import com.lorneza.sdk.auth.data.local.DeviceLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  public final Provider<DeviceLocalDataSource> localDataSourceProvider;

  public DeviceRepositoryImpl_Factory(Provider<DeviceLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // Lookup happens per call, so the local data source is not obtained until a repository is
    // requested.
    return newInstance(localDataSourceProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(
      Provider<DeviceLocalDataSource> localDataSourceProvider) {
    return new DeviceRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Builds the repository directly from a DeviceLocalDataSource that the caller already has.
   */
  public static DeviceRepositoryImpl newInstance(DeviceLocalDataSource localDataSource) {
    return new DeviceRepositoryImpl(localDataSource);
  }
}
