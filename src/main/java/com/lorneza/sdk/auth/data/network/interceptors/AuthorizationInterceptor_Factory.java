/*
 * Creates AuthorizationInterceptor instances from two providers that are handled differently. The
 * AuthenticationLocalDataSource provider is resolved on each get, while the AuthManager provider
 * is handed over unresolved. Building an interceptor therefore never obtains an AuthManager; the
 * interceptor only receives the means to get one later.
 */
package com.lorneza.sdk.auth.data.network.interceptors;

import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.data.local.AuthenticationLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  public final Provider<AuthenticationLocalDataSource> localDataSourceProvider;

  /**
   * Stored and later forwarded as a Provider, never called inside this factory.
   */
  public final Provider<AuthManager> authManagerProvider;

  public AuthorizationInterceptor_Factory(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider,
      Provider<AuthManager> authManagerProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Only localDataSourceProvider.get is invoked. authManagerProvider passes through as-is
    // because newInstance expects a Provider, not an AuthManager.
    return newInstance(localDataSourceProvider.get(), authManagerProvider);
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<AuthenticationLocalDataSource> localDataSourceProvider,
      Provider<AuthManager> authManagerProvider) {
    return new AuthorizationInterceptor_Factory(localDataSourceProvider, authManagerProvider);
  }

  /**
   * Callers must supply a ready local data source but still a Provider for AuthManager.
   */
  public static AuthorizationInterceptor newInstance(AuthenticationLocalDataSource localDataSource,
      Provider<AuthManager> authManagerProvider) {
    return new AuthorizationInterceptor(localDataSource, authManagerProvider);
  }
}
