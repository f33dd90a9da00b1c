/*
 * Dagger factory that produces a SessionService by resolving a Retrofit and passing it to
 * NetworkModule.INSTANCE.provideSessionService. The empty ScopeMetadata marks the binding as
 * unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.data.network.service.SessionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSessionServiceFactory implements Factory<SessionService> {
  // Called for a Retrofit on every get(); the factory keeps no Retrofit or service between calls.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSessionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionService get() {
    return provideSessionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSessionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSessionServiceFactory(retrofitProvider);
  }

  public static SessionService provideSessionService(Retrofit retrofit) {
    // A null return from the module method raises a NullPointerException here, so a null
    // SessionService never reaches a caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionService(retrofit));
  }
}
