/*
 * Builds the OkHttpClient bound under the BasicOkHttpClient and Named qualifiers from the SDK
 * configuration and four interceptors. Five providers are stored at construction; each get()
 * resolves all of them and passes the results to the static provideHttpClient, which forwards to
 * NetworkModule's INSTANCE and rejects a null client. A Singleton scope is recorded, yet get()
 * calls the module method every time, so reuse of one client depends on the component.
 */
package com.lorneza.sdk.core.di;

import com.lorneza.sdk.core.RMCoreSdkConfiguration;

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
    "com.lorneza.sdk.core.di.qualifiers.BasicOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RMCoreSdkConfiguration> configurationProvider;

  // The four interceptor providers share one type, so only position ties each to its role: this
  // one feeds basicHeaderInterceptor, and the next three feed httpLoggingInterceptor,
  // retryInterceptor and internetAvailableInterceptor in that order.
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Interceptor> interceptorProvider4;

  public NetworkModule_ProvideHttpClientFactory(
      Provider<RMCoreSdkConfiguration> configurationProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Interceptor> interceptorProvider4) {
    this.configurationProvider = configurationProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.interceptorProvider3 = interceptorProvider3;
    this.interceptorProvider4 = interceptorProvider4;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the configuration is resolved before the
    // interceptors; swapping two interceptor providers would still compile but hand the module the
    // wrong interceptor.
    return provideHttpClient(configurationProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), interceptorProvider4.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<RMCoreSdkConfiguration> configurationProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Interceptor> interceptorProvider4) {
    return new NetworkModule_ProvideHttpClientFactory(configurationProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, interceptorProvider4);
  }

  public static OkHttpClient provideHttpClient(RMCoreSdkConfiguration configuration,
      Interceptor basicHeaderInterceptor, Interceptor httpLoggingInterceptor,
      Interceptor retryInterceptor, Interceptor internetAvailableInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(configuration, basicHeaderInterceptor, httpLoggingInterceptor, retryInterceptor, internetAvailableInterceptor));
  }
}
