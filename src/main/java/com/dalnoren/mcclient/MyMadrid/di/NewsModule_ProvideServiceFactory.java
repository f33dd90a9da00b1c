/*
 * Supplies a NewsService. It takes a Retrofit from its provider, hands it to NewsModule's
 * provideService, and rejects a null result.
 */
package com.dalnoren.mcclient.MyMadrid.di;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.NewsService;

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
public final class NewsModule_ProvideServiceFactory implements Factory<NewsService> {
  public final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvideServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    // A new Retrofit lookup and module call happen on every invocation; no instance is kept here.
    return provideService(retrofitProvider.get());
  }

  public static NewsModule_ProvideServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvideServiceFactory(retrofitProvider);
  }

  public static NewsService provideService(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so injected services are never
    // null.
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideService(retrofit));
  }
}
