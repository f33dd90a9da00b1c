/*
 * Dagger factory that produces an AccountService by resolving a Retrofit from its provider and
 * handing it to NetworkModule.INSTANCE.provideAccountService. The empty ScopeMetadata marks the
 * binding as unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.data.network.service.AccountService;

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
public final class NetworkModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  // Resolved again on every get() call; this class caches nothing, so each call asks the provider
  // for a Retrofit.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    return provideAccountService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountServiceFactory(retrofitProvider);
  }

  public static AccountService provideAccountService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccountService(retrofit));
  }
}
