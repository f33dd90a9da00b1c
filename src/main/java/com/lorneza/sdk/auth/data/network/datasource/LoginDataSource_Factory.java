/*
 * Creates LoginDataSource instances from two providers, one for LoginService and one for
 * RMAuthSdkConfiguration. The constructor and create only store the providers. Both are resolved
 * inside get, and each call to get builds a new data source from whatever the providers return at
 * that moment.
 */
package com.lorneza.sdk.auth.data.network.datasource;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration;
import com.lorneza.sdk.auth.data.network.service.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginDataSource_Factory implements Factory<LoginDataSource> {
  public final Provider<LoginService> serviceProvider;

  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public LoginDataSource_Factory(Provider<LoginService> serviceProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    this.serviceProvider = serviceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public LoginDataSource get() {
    // Resolves the service first and then the configuration, matching the parameter order of
    // newInstance and the LoginDataSource constructor.
    return newInstance(serviceProvider.get(), configurationProvider.get());
  }

  public static LoginDataSource_Factory create(Provider<LoginService> serviceProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    return new LoginDataSource_Factory(serviceProvider, configurationProvider);
  }

  /**
   * Takes already-resolved dependencies, so it can build a data source without any Provider.
   */
  public static LoginDataSource newInstance(LoginService service,
      RMAuthSdkConfiguration configuration) {
    return new LoginDataSource(service, configuration);
  }
}
