/*
 * Builds a MatchNarmService from a Retrofit instance through MatchModule's provideNarmService.
 * Each get call resolves the Retrofit provider and forwards it to the static provideNarmService,
 * where a null module result throws. The factory stores nothing, so any Singleton reuse depends on
 * the enclosing component.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService;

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
public final class MatchModule_ProvideNarmServiceFactory implements Factory<MatchNarmService> {
  /**
   * Resolved only inside get, never at construction.
   */
  public final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideNarmServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchNarmService get() {
    return provideNarmService(retrofitProvider.get());
  }

  public static MatchModule_ProvideNarmServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideNarmServiceFactory(retrofitProvider);
  }

  public static MatchNarmService provideNarmService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MatchModule.INSTANCE.provideNarmService(retrofit));
  }
}
