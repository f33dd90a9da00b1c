/*
 * Resolves the client and then the RemoteConfiguration on each get(), and passes both to
 * NetworkModule.INSTANCE.provideEvratoRetrofit, checking the returned Retrofit for null. Because
 * the configuration is read at build time, each Retrofit built here receives whatever
 * RemoteConfiguration value is supplied when get() runs.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Evrato Retrofit built from the BasicOkHttpClient-qualified client plus RemoteConfiguration.
 * Unlike the Adobe, Blobs, Competition and Match factories, it cannot be built until
 * RemoteConfiguration can be provided.
 */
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
public final class NetworkModule_ProvideEvratoRetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> clientProvider;

  // Resolved eagerly, unlike the Lazy configuration in the ExperienceViewHandler factory, so a
  // failure to supply it fails the whole Retrofit build.
  public final Provider<RemoteConfiguration> configurationProvider;

  public NetworkModule_ProvideEvratoRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<RemoteConfiguration> configurationProvider) {
    this.clientProvider = clientProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Retrofit get() {
    // Argument order fixes the resolution order: the client first, then the configuration.
    return provideEvratoRetrofit(clientProvider.get(), configurationProvider.get());
  }

  public static NetworkModule_ProvideEvratoRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfiguration> configurationProvider) {
    return new NetworkModule_ProvideEvratoRetrofitFactory(clientProvider, configurationProvider);
  }

  public static Retrofit provideEvratoRetrofit(OkHttpClient client,
      RemoteConfiguration configuration) {
    // How the configuration is used is decided in the module; this class only forwards it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEvratoRetrofit(client, configuration));
  }
}
