/*
 * Supplies a ConfigurationService. It takes a Retrofit from its provider and passes it to
 * NetworkModule's provideService, failing instead of returning null.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvideServiceFactory implements Factory<ConfigurationService> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigurationService get() {
    // Each call fetches a Retrofit and asks the module for a new service; nothing is cached here.
    return provideService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideServiceFactory(retrofitProvider);
  }

  public static ConfigurationService provideService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideService(retrofit));
  }
}
