/*
 * Dagger factory that builds the OkHttpClient from the SDK configuration plus seven interceptors.
 * get() resolves every provider and forwards the values, in order, to the static
 * provideHttpClient, which delegates to NetworkModule.INSTANCE and rejects a null result. The
 * singleton scope and the qualifier names are only recorded as annotation metadata; this class
 * holds no instance of its own.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.RMAuthSdkConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.lorneza.sdk.auth.di.qualifiers.AuthOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  // Supplies the SDK configuration, which is always the first argument to the module method.
  public final Provider<RMAuthSdkConfiguration> configurationProvider;

  // The seven interceptor providers are positional: interceptorProvider feeds the second module
  // argument, interceptorProvider2 the third, and so on to interceptorProvider7 in the eighth, so
  // swapping two fields swaps which interceptor lands in that slot.
  public final Provider<Interceptor> interceptorProvider;

  public final Provider<Interceptor> interceptorProvider2;

  public final Provider<Interceptor> interceptorProvider3;

  public final Provider<Interceptor> interceptorProvider4;

  public final Provider<Interceptor> interceptorProvider5;

  public final Provider<Interceptor> interceptorProvider6;

  public final Provider<Interceptor> interceptorProvider7;

  // Only stores the providers; none of them is called until get() runs.
  public NetworkModule_ProvideHttpClientFactory(
      Provider<RMAuthSdkConfiguration> configurationProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Interceptor> interceptorProvider4,
      Provider<Interceptor> interceptorProvider5, Provider<Interceptor> interceptorProvider6,
      Provider<Interceptor> interceptorProvider7) {
    this.configurationProvider = configurationProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.interceptorProvider3 = interceptorProvider3;
    this.interceptorProvider4 = interceptorProvider4;
    this.interceptorProvider5 = interceptorProvider5;
    this.interceptorProvider6 = interceptorProvider6;
    this.interceptorProvider7 = interceptorProvider7;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all eight providers left to right and asks the module for a new client;
    // if any provider throws, no client is built.
    return provideHttpClient(configurationProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), interceptorProvider4.get(), interceptorProvider5.get(), interceptorProvider6.get(), interceptorProvider7.get());
  }

  // Static creation entry point taking the same eight providers in the same order as the
  // constructor.
  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<RMAuthSdkConfiguration> configurationProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Interceptor> interceptorProvider4,
      Provider<Interceptor> interceptorProvider5, Provider<Interceptor> interceptorProvider6,
      Provider<Interceptor> interceptorProvider7) {
    return new NetworkModule_ProvideHttpClientFactory(configurationProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, interceptorProvider4, interceptorProvider5, interceptorProvider6, interceptorProvider7);
  }

  public static OkHttpClient provideHttpClient(RMAuthSdkConfiguration configuration,
      Interceptor interceptor, Interceptor interceptor1,
      Interceptor interceptor2, Interceptor interceptor3,
      Interceptor interceptor4, Interceptor interceptor5,
      Interceptor interceptor6) {
    // A null from the module method becomes a NullPointerException here rather than a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(configuration, interceptor, interceptor1, interceptor2, interceptor3, interceptor4, interceptor5, interceptor6));
  }
}
