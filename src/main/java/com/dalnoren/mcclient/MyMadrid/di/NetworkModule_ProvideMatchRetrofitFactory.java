/*
 * Builds the Named-qualified Match Retrofit on the AuthOkHttpClient-qualified OkHttpClient through
 * NetworkModule.INSTANCE.provideMatchRetrofit. Only the client provider is stored, since the
 * module is reached statically.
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
  "com.lorneza.sdk.auth.di.qualifiers.AuthOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideMatchRetrofitFactory implements Factory<Retrofit> {
  // Uses the same AuthOkHttpClient qualifier as the Blobs and Competition factories.
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideMatchRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client and builds a new Retrofit. A null from the module throws in
    // checkNotNullFromProvides rather than being returned.
    return provideMatchRetrofit(clientProvider.get());
  }

  public static NetworkModule_ProvideMatchRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideMatchRetrofitFactory(clientProvider);
  }

  public static Retrofit provideMatchRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMatchRetrofit(client));
  }
}
