/*
 * Creates SessionInterceptor instances without resolving either dependency. Both the AuthManager
 * provider and the GetDeviceIdUseCase provider are passed through unchanged. As a result, get
 * performs no lookups of its own, and each call only wraps the same two providers in a new
 * interceptor.
 */
package com.lorneza.sdk.auth.data.network.interceptors;

import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionInterceptor_Factory implements Factory<SessionInterceptor> {
  public final Provider<AuthManager> authManagerProvider;

  public final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  public SessionInterceptor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    this.authManagerProvider = authManagerProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
  }

  @Override
  public SessionInterceptor get() {
    // Neither provider's get is called here. newInstance and the constructor it calls both take
    // Provider arguments, so the providers themselves must be forwarded.
    return newInstance(authManagerProvider, getDeviceIdUseCaseProvider);
  }

  public static SessionInterceptor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    return new SessionInterceptor_Factory(authManagerProvider, getDeviceIdUseCaseProvider);
  }

  /**
   * Even the direct path takes providers rather than resolved objects.
   */
  public static SessionInterceptor newInstance(Provider<AuthManager> authManagerProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    return new SessionInterceptor(authManagerProvider, getDeviceIdUseCaseProvider);
  }
}
