/*
 * Dagger factory that produces a LoginService by resolving a Retrofit and passing it to
 * NetworkModule.INSTANCE.provideLoginService. The empty ScopeMetadata marks the binding as
 * unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.data.network.service.LoginService;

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
public final class NetworkModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  // Asked for a Retrofit on every get() call; no service or Retrofit is kept between calls.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoginServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoginServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoginServiceFactory(retrofitProvider);
  }

  public static LoginService provideLoginService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // a null LoginService is never handed out.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoginService(retrofit));
  }
}
