/*
 * Builds a Named-qualified Retrofit on the BasicOkHttpClient-qualified OkHttpClient through
 * NetworkModule.INSTANCE.provideAdobeRetrofit. The module is reached statically, so only the
 * client provider is stored. Each get() resolves the client and builds a new Retrofit, which is
 * checked for null.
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
@QualifierMetadata({
  "javax.inject.Named",
  "com.lorneza.sdk.core.di.qualifiers.BasicOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideAdobeRetrofitFactory implements Factory<Retrofit> {
  // Uses the BasicOkHttpClient client, not the AuthOkHttpClient one that the Blobs, Competition
  // and Match factories take.
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideAdobeRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideAdobeRetrofit(clientProvider.get());
  }

  public static NetworkModule_ProvideAdobeRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideAdobeRetrofitFactory(clientProvider);
  }

  public static Retrofit provideAdobeRetrofit(OkHttpClient client) {
    // If the module returns null, the call throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdobeRetrofit(client));
  }
}
