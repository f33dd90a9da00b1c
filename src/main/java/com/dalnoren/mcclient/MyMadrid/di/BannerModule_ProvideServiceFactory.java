/*
 * Builds a BannerService from a Retrofit instance through BannerModule. get resolves the Retrofit
 * provider on each call and passes it to the static provideService, which rejects a null result.
 * Nothing is cached here, so any Singleton reuse comes from the component that wraps this factory.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.BannerService;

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
public final class BannerModule_ProvideServiceFactory implements Factory<BannerService> {
  /**
   * Only read inside get, so Retrofit is not built until a service is first requested.
   */
  public final Provider<Retrofit> retrofitProvider;

  public BannerModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerService get() {
    return provideService(retrofitProvider.get());
  }

  public static BannerModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new BannerModule_ProvideServiceFactory(retrofitProvider);
  }

  public static BannerService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(BannerModule.INSTANCE.provideService(retrofit));
  }
}
