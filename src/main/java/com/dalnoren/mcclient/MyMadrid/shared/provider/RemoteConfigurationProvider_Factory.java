/*
 * Builds a RemoteConfigurationProvider from a coroutine dispatcher and a
 * GetRemoteConfigurationUseCase: get resolves both from the stored providers and passes them to
 * newInstance, which calls the constructor. Singleton scope means the enclosing component holds
 * the one instance; this factory does not cache.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetRemoteConfigurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class RemoteConfigurationProvider_Factory implements Factory<RemoteConfigurationProvider> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<GetRemoteConfigurationUseCase> useCaseProvider;

  public RemoteConfigurationProvider_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetRemoteConfigurationUseCase> useCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RemoteConfigurationProvider get() {
    // Both dependencies are resolved on every call, dispatcher first and then the use case,
    // because Java evaluates arguments left to right.
    return newInstance(dispatcherProvider.get(), useCaseProvider.get());
  }

  public static RemoteConfigurationProvider_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetRemoteConfigurationUseCase> useCaseProvider) {
    return new RemoteConfigurationProvider_Factory(dispatcherProvider, useCaseProvider);
  }

  public static RemoteConfigurationProvider newInstance(CoroutineDispatcher dispatcher,
      GetRemoteConfigurationUseCase grcuc) {
    return new RemoteConfigurationProvider(dispatcher, grcuc);
  }
}
