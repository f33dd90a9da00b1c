/*
 * Builds a CompetitionService from a Retrofit instance through CompetitionModule. Each get call
 * resolves the Retrofit provider, then routes it through the static provideService, which throws
 * if the module returns null. The factory keeps no instance, so reuse under the recorded Singleton
 * scope depends on the component wrapping it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService;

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
public final class CompetitionModule_ProvideServiceFactory implements Factory<CompetitionService> {
  /**
   * Only read in get, so Retrofit is resolved lazily on each request.
   */
  public final Provider<Retrofit> retrofitProvider;

  public CompetitionModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompetitionService get() {
    return provideService(retrofitProvider.get());
  }

  public static CompetitionModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CompetitionModule_ProvideServiceFactory(retrofitProvider);
  }

  public static CompetitionService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CompetitionModule.INSTANCE.provideService(retrofit));
  }
}
