/*
 * Dagger factory that produces a GoogleSignInClient from a Context and the SDK configuration by
 * delegating to SocialLoginModule.INSTANCE.provideGoogleSignInClient. The only recorded qualifier
 * is ApplicationContext, which the Context dependency carries, so the client is built against the
 * application context. The empty ScopeMetadata marks the binding as unscoped, and this class
 * caches nothing between calls.
 */
package com.lorneza.sdk.auth.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.lorneza.sdk.auth.RMAuthSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialLoginModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  // Supplies the application context; resolved on each get().
  public final Provider<Context> contextProvider;

  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public SocialLoginModule_ProvideGoogleSignInClientFactory(Provider<Context> contextProvider,
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Context is resolved before configuration, matching the module method's parameter order; each
    // call builds a new client.
    return provideGoogleSignInClient(contextProvider.get(), configurationProvider.get());
  }

  public static SocialLoginModule_ProvideGoogleSignInClientFactory create(
      Provider<Context> contextProvider, Provider<RMAuthSdkConfiguration> configurationProvider) {
    return new SocialLoginModule_ProvideGoogleSignInClientFactory(contextProvider, configurationProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Context context,
      RMAuthSdkConfiguration configuration) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client is never handed out.
    return Preconditions.checkNotNullFromProvides(SocialLoginModule.INSTANCE.provideGoogleSignInClient(context, configuration));
  }
}
