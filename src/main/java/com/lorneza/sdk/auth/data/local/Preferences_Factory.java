/*
 * Builds Preferences objects for Dagger from an RMCoreSdkPreferencesManager provider. Preferences
 * is the same type that DeviceLocalDataSource_Factory and AuthenticationLocalDataSource_Factory
 * request through their Preferences providers.
 */
package com.lorneza.sdk.auth.data.local;

import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class Preferences_Factory implements Factory<Preferences> {
  public final Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider;

  /**
   * A null provider is stored without complaint and only fails, with a NullPointerException, once
   * get calls it.
   */
  public Preferences_Factory(
      Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static Preferences_Factory create(
      Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
    return new Preferences_Factory(preferencesManagerProvider);
  }

  public static Preferences newInstance(RMCoreSdkPreferencesManager preferencesManager) {
    return new Preferences(preferencesManager);
  }
}
