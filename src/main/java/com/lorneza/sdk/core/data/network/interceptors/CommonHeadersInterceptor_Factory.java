/*
 * Creates CommonHeadersInterceptor objects for Dagger, giving each one the RMCoreSdkConfiguration
 * it needs. get() pulls the configuration from the provider at call time and hands it to
 * newInstance(), which calls the constructor; no scope is recorded, so every get() yields a new
 * interceptor.
 */
package com.lorneza.sdk.core.data.network.interceptors;

import com.lorneza.sdk.core.RMCoreSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonHeadersInterceptor_Factory implements Factory<CommonHeadersInterceptor> {
  private final Provider<RMCoreSdkConfiguration> configProvider;

  public CommonHeadersInterceptor_Factory(Provider<RMCoreSdkConfiguration> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public CommonHeadersInterceptor get() {
    // The configuration is fetched on each call rather than in the constructor, so the provider is
    // not consulted until an interceptor is actually requested.
    return newInstance(configProvider.get());
  }

  public static CommonHeadersInterceptor_Factory create(
      Provider<RMCoreSdkConfiguration> configProvider) {
    return new CommonHeadersInterceptor_Factory(configProvider);
  }

  public static CommonHeadersInterceptor newInstance(RMCoreSdkConfiguration config) {
    return new CommonHeadersInterceptor(config);
  }
}
