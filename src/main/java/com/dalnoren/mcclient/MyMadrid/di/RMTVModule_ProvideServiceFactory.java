/*
 * Supplies an RMTVService. It takes a Retrofit from its provider, passes it to RMTVModule's
 * provideService, and fails on a null result.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService;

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
public final class RMTVModule_ProvideServiceFactory implements Factory<RMTVService> {
  public final Provider<Retrofit> retrofitProvider;

  public RMTVModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RMTVService get() {
    // Resolves the Retrofit and calls the module on each invocation, keeping no instance.
    return provideService(retrofitProvider.get());
  }

  public static RMTVModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new RMTVModule_ProvideServiceFactory(retrofitProvider);
  }

  public static RMTVService provideService(Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(RMTVModule.INSTANCE.provideService(retrofit));
  }
}
