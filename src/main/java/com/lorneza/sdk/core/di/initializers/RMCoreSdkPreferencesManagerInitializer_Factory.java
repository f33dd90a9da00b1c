/*
 * Creates RMCoreSdkPreferencesManagerInitializer objects for Dagger around the
 * RMCoreSdkPreferencesManager from the stored provider. get() resolves the manager and hands it to
 * newInstance(), which calls the constructor; newInstance() can also be called directly with a
 * manager already in hand, bypassing the provider.
 */
package com.lorneza.sdk.core.di.initializers;

import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RMCoreSdkPreferencesManagerInitializer_Factory implements Factory<RMCoreSdkPreferencesManagerInitializer> {
  /**
   * Held as a Provider rather than an instance so the manager is looked up lazily, once per get()
   * call, instead of when the factory is constructed.
   */
  private final Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider;

  public RMCoreSdkPreferencesManagerInitializer_Factory(
      Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RMCoreSdkPreferencesManagerInitializer get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static RMCoreSdkPreferencesManagerInitializer_Factory create(
      Provider<RMCoreSdkPreferencesManager> preferencesManagerProvider) {
    return new RMCoreSdkPreferencesManagerInitializer_Factory(preferencesManagerProvider);
  }

  public static RMCoreSdkPreferencesManagerInitializer newInstance(
      RMCoreSdkPreferencesManager preferencesManager) {
    return new RMCoreSdkPreferencesManagerInitializer(preferencesManager);
  }
}
