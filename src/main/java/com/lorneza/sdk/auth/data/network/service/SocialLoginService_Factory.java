/*
 * Builds SocialLoginService instances around a GoogleSignInClient drawn from a stored provider.
 * Each get resolves the client and passes it to newInstance, producing a new service per call.
 */
package com.lorneza.sdk.auth.data.network.service;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginService_Factory implements Factory<SocialLoginService> {
  public final Provider<GoogleSignInClient> clientProvider;

  public SocialLoginService_Factory(Provider<GoogleSignInClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SocialLoginService get() {
    // The client is requested from the provider each time a service is built.
    return newInstance(clientProvider.get());
  }

  public static SocialLoginService_Factory create(Provider<GoogleSignInClient> clientProvider) {
    return new SocialLoginService_Factory(clientProvider);
  }

  /**
   * Direct construction path for a caller that already holds a GoogleSignInClient.
   */
  public static SocialLoginService newInstance(GoogleSignInClient client) {
    return new SocialLoginService(client);
  }
}
