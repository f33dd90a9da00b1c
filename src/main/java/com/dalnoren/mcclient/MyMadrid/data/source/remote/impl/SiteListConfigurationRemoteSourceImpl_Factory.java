/*
 * Builds SiteListConfigurationRemoteSourceImpl objects for Dagger from a configuration service, a
 * site list configuration API entity mapper and a coroutine dispatcher. The providers are captured
 * once. Each get() resolves them and forwards the values to newInstance(), which runs the
 * constructor. It follows the same shape as the remote configuration factory: same service type
 * and dispatcher, but its own mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.SiteListConfigurationApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.ConfigurationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteListConfigurationRemoteSourceImpl_Factory implements Factory<SiteListConfigurationRemoteSourceImpl> {
  // ConfigurationService is shared as a type with the remote configuration factory; whether the
  // two get one instance or two is decided by the binding's scope elsewhere.
  public final Provider<ConfigurationService> configurationServiceProvider;

  // This mapper alone distinguishes this source's inputs from the remote configuration source's,
  // since the service and dispatcher types are the same.
  public final Provider<SiteListConfigurationApiEntityMapper> siteListConfigurationApiEntityMapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SiteListConfigurationRemoteSourceImpl_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<SiteListConfigurationApiEntityMapper> siteListConfigurationApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.siteListConfigurationApiEntityMapperProvider = siteListConfigurationApiEntityMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SiteListConfigurationRemoteSourceImpl get() {
    // Resolves the three providers in the same order as the newInstance() parameters; because no
    // scope is declared, each call yields a new source object.
    return newInstance(configurationServiceProvider.get(), siteListConfigurationApiEntityMapperProvider.get(), dispatcherProvider.get());
  }

  public static SiteListConfigurationRemoteSourceImpl_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<SiteListConfigurationApiEntityMapper> siteListConfigurationApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adds no checks: it forwards the providers to the constructor, so a null provider fails only
    // later, when get() uses it.
    return new SiteListConfigurationRemoteSourceImpl_Factory(configurationServiceProvider, siteListConfigurationApiEntityMapperProvider, dispatcherProvider);
  }

  public static SiteListConfigurationRemoteSourceImpl newInstance(
      ConfigurationService configurationService,
      SiteListConfigurationApiEntityMapper siteListConfigurationApiEntityMapper,
      CoroutineDispatcher dispatcher) {
    // Builds the source from ready values without touching providers.
    return new SiteListConfigurationRemoteSourceImpl(configurationService, siteListConfigurationApiEntityMapper, dispatcher);
  }
}
