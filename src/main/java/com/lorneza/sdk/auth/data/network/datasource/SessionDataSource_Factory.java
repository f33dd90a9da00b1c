/*
 * Produces SessionDataSource instances from a stored SessionService provider. Each get resolves
 * the provider and hands the service to newInstance, which returns a new data source on every
 * call.
 */
package com.lorneza.sdk.auth.data.network.datasource;

import com.lorneza.sdk.auth.data.network.service.SessionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionDataSource_Factory implements Factory<SessionDataSource> {
  public final Provider<SessionService> serviceProvider;

  public SessionDataSource_Factory(Provider<SessionService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SessionDataSource get() {
    // The service is fetched lazily per call, not once at construction.
    return newInstance(serviceProvider.get());
  }

  public static SessionDataSource_Factory create(Provider<SessionService> serviceProvider) {
    return new SessionDataSource_Factory(serviceProvider);
  }

  /**
   * Used by get, and callable directly when a SessionService is already at hand.
   */
  public static SessionDataSource newInstance(SessionService service) {
    return new SessionDataSource(service);
  }
}
