/*
 * Produces SocialLoginDataSource instances from a SocialLoginService provider. The factory only
 * stores the provider until get is called. At that point it resolves the provider and passes the
 * service to newInstance, which creates a new data source each time.
 */
package com.lorneza.sdk.auth.data.network.datasource;

import com.lorneza.sdk.auth.data.network.service.SocialLoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginDataSource_Factory implements Factory<SocialLoginDataSource> {
  public final Provider<SocialLoginService> serviceProvider;

  public SocialLoginDataSource_Factory(Provider<SocialLoginService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SocialLoginDataSource get() {
    // A fresh SocialLoginDataSource results from every call.
    return newInstance(serviceProvider.get());
  }

  public static SocialLoginDataSource_Factory create(
      Provider<SocialLoginService> serviceProvider) {
    return new SocialLoginDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction path that needs no provider.
   */
  public static SocialLoginDataSource newInstance(SocialLoginService service) {
    return new SocialLoginDataSource(service);
  }
}
