/*
 * Builds the auth SDK object from the application Context through
 * AuthModule.INSTANCE.provideAuthSdk. The result carries the auth-SDK qualifier, the same
 * qualifier listed for the SDK input of the NavController binding, so this factory can supply that
 * input.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import android.content.Context;

import com.lorneza.sdk.auth.RMAuthSDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.lorneza.sdk.auth.di.qualifiers.AuthSdk",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AuthModule_ProvideAuthSdkFactory implements Factory<RMAuthSDK> {
  public final Provider<Context> contextProvider;

  public AuthModule_ProvideAuthSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RMAuthSDK get() {
    // The context is fetched anew on each call.
    return provideAuthSdk(contextProvider.get());
  }

  public static AuthModule_ProvideAuthSdkFactory create(Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthSdkFactory(contextProvider);
  }

  public static RMAuthSDK provideAuthSdk(Context context) {
    // A null SDK from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthSdk(context));
  }
}
