/*
 * Creates RegisterDataSource instances from a RegisterService provider and an
 * RMAuthSdkConfiguration provider. Construction only stores the two providers. Each get call
 * resolves both and passes them to newInstance, so every call returns a new data source built from
 * the values supplied at that time.
 */
package com.lorneza.sdk.auth.data.network.datasource;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration;
import com.lorneza.sdk.auth.data.network.service.RegisterService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDataSource_Factory implements Factory<RegisterDataSource> {
  public final Provider<RegisterService> serviceProvider;

  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public RegisterDataSource_Factory(Provider<RegisterService> serviceProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    this.serviceProvider = serviceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public RegisterDataSource get() {
    // Argument order is service, then configuration; swapping them would not compile because the
    // two types differ.
    return newInstance(serviceProvider.get(), configurationProvider.get());
  }

  public static RegisterDataSource_Factory create(Provider<RegisterService> serviceProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    return new RegisterDataSource_Factory(serviceProvider, configurationProvider);
  }

  /**
   * Static builder for callers that already hold both a RegisterService and a configuration and do
   * not need providers.
   */
  public static RegisterDataSource newInstance(RegisterService service,
      RMAuthSdkConfiguration configuration) {
    return new RegisterDataSource(service, configuration);
  }
}
