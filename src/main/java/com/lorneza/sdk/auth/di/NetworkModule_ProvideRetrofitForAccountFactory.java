/*
 * Dagger factory that produces the Retrofit used for account calls by combining the SDK
 * configuration with an OkHttpClient. get() resolves both providers and passes them to
 * NetworkModule.INSTANCE.provideRetrofitForAccount, and a null result becomes a
 * NullPointerException. The empty ScopeMetadata marks the binding as unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "com.lorneza.sdk.auth.di.qualifiers.AuthOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideRetrofitForAccountFactory implements Factory<Retrofit> {
  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  // Resolved on every get(); whether the same client comes back each time depends on how this
  // provider is scoped where it is wired, not on this class.
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitForAccountFactory(
      Provider<RMAuthSdkConfiguration> configurationProvider,
      Provider<OkHttpClient> clientProvider) {
    this.configurationProvider = configurationProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Configuration is resolved before the client, and both go to the module method unchanged, so
    // each call yields a new Retrofit.
    return provideRetrofitForAccount(configurationProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitForAccountFactory create(
      Provider<RMAuthSdkConfiguration> configurationProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitForAccountFactory(configurationProvider, clientProvider);
  }

  public static Retrofit provideRetrofitForAccount(RMAuthSdkConfiguration configuration,
      OkHttpClient client) {
    // checkNotNullFromProvides guarantees a non-null Retrofit or throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitForAccount(configuration, client));
  }
}
