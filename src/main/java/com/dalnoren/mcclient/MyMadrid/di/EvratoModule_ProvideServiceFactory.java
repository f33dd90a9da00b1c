/*
 * Turns the injected Retrofit into an EvratoService through EvratoModule.provideService. The
 * Retrofit is resolved on each get() and a new service is built each time, because the factory
 * keeps no instance even though Singleton is recorded.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.EvratoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates EvratoService from the Retrofit bound under a Named qualifier, tying the service to
 * that Retrofit and not to any other Retrofit binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EvratoModule_ProvideServiceFactory implements Factory<EvratoService> {
  public final Provider<Retrofit> retrofitProvider;

  public EvratoModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EvratoService get() {
    // The Retrofit provider is resolved here, not in the constructor, so building the factory
    // never builds the Retrofit.
    return provideService(retrofitProvider.get());
  }

  public static EvratoModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new EvratoModule_ProvideServiceFactory(retrofitProvider);
  }

  public static EvratoService provideService(Retrofit retrofit) {
    // A null service from the module makes checkNotNullFromProvides throw rather than handing null
    // to injection sites.
    return Preconditions.checkNotNullFromProvides(EvratoModule.INSTANCE.provideService(retrofit));
  }
}
