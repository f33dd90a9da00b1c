/*
 * Builds an EmulatorConfigurationProvider from two injected parts, a coroutine dispatcher and a
 * GetEmulatorConfigurationUseCase: get resolves both from the stored providers and passes them to
 * newInstance, which calls the constructor. The singleton scope leaves caching to the enclosing
 * component.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetEmulatorConfigurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class EmulatorConfigurationProvider_Factory implements Factory<EmulatorConfigurationProvider> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<GetEmulatorConfigurationUseCase> useCaseProvider;

  public EmulatorConfigurationProvider_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetEmulatorConfigurationUseCase> useCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EmulatorConfigurationProvider get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved before the use case.
    return newInstance(dispatcherProvider.get(), useCaseProvider.get());
  }

  public static EmulatorConfigurationProvider_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetEmulatorConfigurationUseCase> useCaseProvider) {
    return new EmulatorConfigurationProvider_Factory(dispatcherProvider, useCaseProvider);
  }

  public static EmulatorConfigurationProvider newInstance(CoroutineDispatcher dispatcher,
      GetEmulatorConfigurationUseCase gecuc) {
    return new EmulatorConfigurationProvider(dispatcher, gecuc);
  }
}
