/*
 * Builds a MatchAemService from a Retrofit instance through MatchModule's provideAdobeService. get
 * resolves the Retrofit provider on each call and passes it to the static provideAdobeService,
 * which throws if the module returns null. The factory keeps no instance, so Singleton reuse comes
 * from the component that wraps it.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService;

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
public final class MatchModule_ProvideAdobeServiceFactory implements Factory<MatchAemService> {
  /**
   * Only read in get, so Retrofit is resolved lazily.
   */
  public final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideAdobeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchAemService get() {
    return provideAdobeService(retrofitProvider.get());
  }

  public static MatchModule_ProvideAdobeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideAdobeServiceFactory(retrofitProvider);
  }

  public static MatchAemService provideAdobeService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MatchModule.INSTANCE.provideAdobeService(retrofit));
  }
}
