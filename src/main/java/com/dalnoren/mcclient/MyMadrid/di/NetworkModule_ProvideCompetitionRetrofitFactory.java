/*
 * Builds the Named-qualified Competition Retrofit on the AuthOkHttpClient-qualified OkHttpClient
 * through NetworkModule.INSTANCE.provideCompetitionRetrofit. It has the same shape as the Blobs
 * and Match factories: one stored client provider, resolved on each get(), and a null check on the
 * module's result.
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
public final class NetworkModule_ProvideCompetitionRetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideCompetitionRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // This class keeps no Retrofit, so every call reaches the module again and may return a
    // different object.
    return provideCompetitionRetrofit(clientProvider.get());
  }

  public static NetworkModule_ProvideCompetitionRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideCompetitionRetrofitFactory(clientProvider);
  }

  public static Retrofit provideCompetitionRetrofit(OkHttpClient client) {
    // A null from the module throws here rather than being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompetitionRetrofit(client));
  }
}
