/*
 * Creates RMCoreSdkConfigurationInitializer objects for Dagger, each wrapping the
 * RMCoreSdkConfiguration supplied by the stored provider. No scope is recorded here, so every
 * get() builds a new initializer, while the configuration inside may be one shared object when its
 * own binding is scoped.
 */
package com.lorneza.sdk.core.di.initializers;

import com.lorneza.sdk.core.RMCoreSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RMCoreSdkConfigurationInitializer_Factory implements Factory<RMCoreSdkConfigurationInitializer> {
  private final Provider<RMCoreSdkConfiguration> configurationProvider;

  public RMCoreSdkConfigurationInitializer_Factory(
      Provider<RMCoreSdkConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RMCoreSdkConfigurationInitializer get() {
    // The configuration is resolved at each get(), not when this factory is built, so creating the
    // factory never triggers creation of the configuration.
    return newInstance(configurationProvider.get());
  }

  public static RMCoreSdkConfigurationInitializer_Factory create(
      Provider<RMCoreSdkConfiguration> configurationProvider) {
    return new RMCoreSdkConfigurationInitializer_Factory(configurationProvider);
  }

  public static RMCoreSdkConfigurationInitializer newInstance(
      RMCoreSdkConfiguration configuration) {
    return new RMCoreSdkConfigurationInitializer(configuration);
  }
}
