/*
 * Produces the Named-qualified Blobs Retrofit by resolving the client and passing it to
 * NetworkModule.INSTANCE.provideBlobsRetrofit. No module instance is stored, because the module is
 * reached through its INSTANCE field. Each get() builds a new Retrofit; the Singleton scope is
 * recorded in the metadata but is not enforced by this class.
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

/**
 * Blobs Retrofit built on the AuthOkHttpClient-qualified client, unlike the Adobe and Evrato
 * ones, which take BasicOkHttpClient.
 */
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
public final class NetworkModule_ProvideBlobsRetrofitFactory implements Factory<Retrofit> {
  // Resolved once per get(), never in the constructor.
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideBlobsRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideBlobsRetrofit(clientProvider.get());
  }

  public static NetworkModule_ProvideBlobsRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideBlobsRetrofitFactory(clientProvider);
  }

  public static Retrofit provideBlobsRetrofit(OkHttpClient client) {
    // If the module returns null, checkNotNullFromProvides throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBlobsRetrofit(client));
  }
}
