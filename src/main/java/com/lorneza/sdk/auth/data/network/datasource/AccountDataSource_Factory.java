/*
 * Builds AccountDataSource objects for injection from a stored Provider of AccountService. Each
 * get call asks the provider for a service and passes it to newInstance, so a new data source is
 * returned every time.
 */
package com.lorneza.sdk.auth.data.network.datasource;

import com.lorneza.sdk.auth.data.network.service.AccountService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDataSource_Factory implements Factory<AccountDataSource> {
  public final Provider<AccountService> serviceProvider;

  public AccountDataSource_Factory(Provider<AccountService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountDataSource get() {
    // The provider is read here rather than in the constructor, so no AccountService is obtained
    // until a data source is requested.
    return newInstance(serviceProvider.get());
  }

  public static AccountDataSource_Factory create(Provider<AccountService> serviceProvider) {
    return new AccountDataSource_Factory(serviceProvider);
  }

  /**
   * Static path that bypasses the provider, for callers that already hold an AccountService.
   */
  public static AccountDataSource newInstance(AccountService service) {
    return new AccountDataSource(service);
  }
}
