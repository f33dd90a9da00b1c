/*
 * Builds a CompetitionRankService from a Retrofit instance through CompetitionRankModule. get
 * resolves the Retrofit provider on every call and forwards it to the static provideService, where
 * a null module result throws. Because this factory keeps no instance, any Singleton reuse comes
 * from the component that wraps it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService;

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
public final class CompetitionRankModule_ProvideServiceFactory implements Factory<CompetitionRankService> {
  /**
   * Resolved only in get, so creating the factory does not build Retrofit.
   */
  public final Provider<Retrofit> retrofitProvider;

  public CompetitionRankModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompetitionRankService get() {
    return provideService(retrofitProvider.get());
  }

  public static CompetitionRankModule_ProvideServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CompetitionRankModule_ProvideServiceFactory(retrofitProvider);
  }

  public static CompetitionRankService provideService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CompetitionRankModule.INSTANCE.provideService(retrofit));
  }
}
