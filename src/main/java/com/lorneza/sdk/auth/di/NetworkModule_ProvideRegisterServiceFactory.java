/*
 * Dagger factory that produces a RegisterService by resolving a Retrofit and passing it to
 * NetworkModule.INSTANCE.provideRegisterService. The empty ScopeMetadata marks the binding as
 * unscoped.
 */
package com.lorneza.sdk.auth.di;

import com.lorneza.sdk.auth.data.network.service.RegisterService;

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
public final class NetworkModule_ProvideRegisterServiceFactory implements Factory<RegisterService> {
  // Queried anew each time get() runs, since this factory keeps no cached Retrofit or service.
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRegisterServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterService get() {
    return provideRegisterService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRegisterServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRegisterServiceFactory(retrofitProvider);
  }

  public static RegisterService provideRegisterService(Retrofit retrofit) {
    // A null from the module method is rejected with a NullPointerException instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRegisterService(retrofit));
  }
}
