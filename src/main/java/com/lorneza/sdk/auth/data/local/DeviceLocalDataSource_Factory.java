/*
 * Builds DeviceLocalDataSource objects for Dagger from one Preferences provider. It follows the
 * same create, get and newInstance pattern as the other local data-source factories in this
 * package.
 */
package com.lorneza.sdk.auth.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceLocalDataSource_Factory implements Factory<DeviceLocalDataSource> {
  public final Provider<Preferences> preferencesProvider;

  public DeviceLocalDataSource_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The provider is called only here, not at construction, and a new DeviceLocalDataSource is
   * returned on each call.
   */
  @Override
  public DeviceLocalDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static DeviceLocalDataSource_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new DeviceLocalDataSource_Factory(preferencesProvider);
  }

  public static DeviceLocalDataSource newInstance(Preferences preferences) {
    return new DeviceLocalDataSource(preferences);
  }
}
