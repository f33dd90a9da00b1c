/*
 * Builds a SiteListConfigurationProvider from a coroutine dispatcher and a
 * GetSiteListConfigurationUseCase: get resolves both from the stored providers and passes them to
 * newInstance, which calls the constructor. The singleton scope leaves keeping a single instance
 * to the enclosing component.
 */
package com.dalnoren.mcclient.MyMadrid.shared.provider;

import com.dalnoren.mcclient.MyMadrid.domain.usecase.configuration.GetSiteListConfigurationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class SiteListConfigurationProvider_Factory implements Factory<SiteListConfigurationProvider> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<GetSiteListConfigurationUseCase> useCaseProvider;

  public SiteListConfigurationProvider_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSiteListConfigurationUseCase> useCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SiteListConfigurationProvider get() {
    // The dispatcher provider is asked first and then the use case provider, because Java
    // evaluates arguments left to right; each call yields a new object.
    return newInstance(dispatcherProvider.get(), useCaseProvider.get());
  }

  public static SiteListConfigurationProvider_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetSiteListConfigurationUseCase> useCaseProvider) {
    return new SiteListConfigurationProvider_Factory(dispatcherProvider, useCaseProvider);
  }

  public static SiteListConfigurationProvider newInstance(CoroutineDispatcher dispatcher,
      GetSiteListConfigurationUseCase gslcuc) {
    return new SiteListConfigurationProvider(dispatcher, gslcuc);
  }
}
