/*
 * Supplies RMAuthSdkConfigurationInitializer instances by reading an RMAuthSdkConfiguration from a
 * provider and handing it to the constructor. create stores the provider once, and get runs on
 * each request. newInstance holds the single construction step that both paths share.
 */
package com.lorneza.sdk.auth.di.initializers;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RMAuthSdkConfigurationInitializer_Factory implements Factory<RMAuthSdkConfigurationInitializer> {
  // This field is public and final and is set once in the constructor, so every get uses the same
  // provider.
  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public RMAuthSdkConfigurationInitializer_Factory(
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RMAuthSdkConfigurationInitializer get() {
    // The configuration is fetched on each call, so whether two initializers share one
    // configuration depends on how that provider is bound.
    return newInstance(configurationProvider.get());
  }

  public static RMAuthSdkConfigurationInitializer_Factory create(
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    return new RMAuthSdkConfigurationInitializer_Factory(configurationProvider);
  }

  public static RMAuthSdkConfigurationInitializer newInstance(
      RMAuthSdkConfiguration configuration) {
    return new RMAuthSdkConfigurationInitializer(configuration);
  }
}
