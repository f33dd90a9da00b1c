/*
 * Dagger factory that turns the SDK configuration into GoogleSignInOptions through
 * SocialLoginModule.INSTANCE.provideGoogleSignInOptions. The empty QualifierMetadata shows that
 * neither the result nor its single dependency carries a qualifier, and the empty ScopeMetadata
 * marks the binding as unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lorneza.sdk.auth.RMAuthSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialLoginModule_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  // The only input, resolved anew on every get().
  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  public SocialLoginModule_ProvideGoogleSignInOptionsFactory(
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    // No caching: each call fetches the configuration and asks the module for a new options
    // object.
    return provideGoogleSignInOptions(configurationProvider.get());
  }

  public static SocialLoginModule_ProvideGoogleSignInOptionsFactory create(
      Provider<RMAuthSdkConfiguration> configurationProvider) {
    return new SocialLoginModule_ProvideGoogleSignInOptionsFactory(configurationProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(
      RMAuthSdkConfiguration configuration) {
    // A null from the module method becomes a NullPointerException rather than a null
    // GoogleSignInOptions.
    return Preconditions.checkNotNullFromProvides(SocialLoginModule.INSTANCE.provideGoogleSignInOptions(configuration));
  }
}
