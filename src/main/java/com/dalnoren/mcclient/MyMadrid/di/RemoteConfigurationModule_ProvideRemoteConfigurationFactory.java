/*
 * Supplies a RemoteConfiguration. It fetches a RemoteConfigurationProvider from its provider,
 * passes it to RemoteConfigurationModule's provideRemoteConfiguration, and rejects a null result.
 * The empty qualifier metadata means the binding and its input carry no qualifier. This class
 * holds no state beyond the stored provider.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigurationModule_ProvideRemoteConfigurationFactory implements Factory<RemoteConfiguration> {
  /**
   * Holds a Provider whose value is itself a RemoteConfigurationProvider; get() unwraps one level
   * before calling the module.
   */
  public final Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider;

  public RemoteConfigurationModule_ProvideRemoteConfigurationFactory(
      Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider) {
    this.remoteConfigurationProviderProvider = remoteConfigurationProviderProvider;
  }

  @Override
  public RemoteConfiguration get() {
    // Each call fetches the provider object again and asks the module for a configuration; no
    // result is cached here. Whether the returned configuration reflects later changes therefore
    // depends on the module and that provider.
    return provideRemoteConfiguration(remoteConfigurationProviderProvider.get());
  }

  public static RemoteConfigurationModule_ProvideRemoteConfigurationFactory create(
      Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider) {
    return new RemoteConfigurationModule_ProvideRemoteConfigurationFactory(remoteConfigurationProviderProvider);
  }

  public static RemoteConfiguration provideRemoteConfiguration(
      RemoteConfigurationProvider remoteConfigurationProvider) {
    // A null configuration from the module is reported as a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(RemoteConfigurationModule.INSTANCE.provideRemoteConfiguration(remoteConfigurationProvider));
  }
}
