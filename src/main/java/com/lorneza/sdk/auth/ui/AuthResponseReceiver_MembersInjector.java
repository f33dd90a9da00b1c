/*
 * Fills the two provider fields of an AuthResponseReceiver. injectMembers passes the stored
 * providers to the two static inject methods, which assign them as they are, without calling
 * get(), so the receiver itself decides when to resolve AuthManager and the AuthSdk-qualified
 * RMAuthSDK.
 */
package com.lorneza.sdk.auth.ui;

import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.lorneza.sdk.auth.di.qualifiers.AuthSdk")
@DaggerGenerated
public final class AuthResponseReceiver_MembersInjector implements MembersInjector<AuthResponseReceiver> {
  public final Provider<AuthManager> authManagerProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public AuthResponseReceiver_MembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<RMAuthSDK> authSdkProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authSdkProvider = authSdkProvider;
  }

  public static MembersInjector<AuthResponseReceiver> create(
      Provider<AuthManager> authManagerProvider, Provider<RMAuthSDK> authSdkProvider) {
    return new AuthResponseReceiver_MembersInjector(authManagerProvider, authSdkProvider);}

  @Override
  public void injectMembers(AuthResponseReceiver instance) {
    // The two assignments write separate fields and resolve nothing, so their order has no effect
    // on the result.
    injectAuthManagerProvider(instance, authManagerProvider);
    injectAuthSdkProvider(instance, authSdkProvider);
  }

  @InjectedFieldSignature("com.lorneza.sdk.auth.ui.AuthResponseReceiver.authManagerProvider")
  public static void injectAuthManagerProvider(AuthResponseReceiver instance,
      Provider<AuthManager> authManagerProvider) {
    instance.authManagerProvider = authManagerProvider;
  }

  /**
   * The AuthSdk qualifier here matches the one named in QualifierMetadata above, so the provider
   * wired in is the one for the qualified RMAuthSDK binding, not an unqualified one.
   */
  @InjectedFieldSignature("com.lorneza.sdk.auth.ui.AuthResponseReceiver.authSdkProvider")
  @AuthSdk
  public static void injectAuthSdkProvider(AuthResponseReceiver instance,
      Provider<RMAuthSDK> authSdkProvider) {
    instance.authSdkProvider = authSdkProvider;
  }
}
