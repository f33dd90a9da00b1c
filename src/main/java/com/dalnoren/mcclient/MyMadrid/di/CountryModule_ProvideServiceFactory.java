/*
 * Builds a CountryService from a Retrofit instance through CountryModule. Each get call resolves
 * the Retrofit provider and hands it to the static provideService, which throws on a null module
 * result. The factory stores no service, so reuse under the Singleton scope depends on the
 * enclosing component.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CountryService;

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
public final class CountryModule_ProvideServiceFactory implements Factory<CountryService> {
  /**
   * Read only in get, so Retrofit is resolved per request.
   */
  public final Provider<Retrofit> retrofitProvider;

  public CountryModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryService get() {
    return provideService(retrofitProvider.get());
  }

  public static CountryModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CountryModule_ProvideServiceFactory(retrofitProvider);
  }

  public static CountryService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CountryModule.INSTANCE.provideService(retrofit));
  }
}
