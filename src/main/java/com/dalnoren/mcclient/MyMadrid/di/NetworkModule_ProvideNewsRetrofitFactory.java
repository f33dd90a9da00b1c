/*
 * Supplies a Retrofit for injection. It takes an OkHttpClient from its provider, passes it to
 * NetworkModule's provideNewsRetrofit, and rejects a null result.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "com.lorneza.sdk.core.di.qualifiers.BasicOkHttpClient"})
@DaggerGenerated
public final class NetworkModule_ProvideNewsRetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNewsRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches the client again and builds a new Retrofit through the module. This class
    // caches nothing, so any singleton reuse depends on how the factory itself is held.
    return provideNewsRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNewsRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNewsRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideNewsRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNewsRetrofit(okHttpClient));
  }
}
