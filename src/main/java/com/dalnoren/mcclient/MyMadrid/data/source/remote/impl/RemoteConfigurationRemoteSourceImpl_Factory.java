/*
 * Provides RemoteConfigurationRemoteSourceImpl objects to Dagger from a configuration service, a
 * remote configuration API entity mapper and a coroutine dispatcher. The providers are stored at
 * construction, and every get() resolves all three and passes them through newInstance() to the
 * target constructor. With no scope, each call makes a new source.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RemoteConfigurationApiEntityMapper;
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
public final class RemoteConfigurationRemoteSourceImpl_Factory implements Factory<RemoteConfigurationRemoteSourceImpl> {
  // ConfigurationService is also requested by SiteListConfigurationRemoteSourceImpl_Factory;
  // whether both receive the same service object depends on how that binding is scoped, not on
  // this factory.
  public final Provider<ConfigurationService> configurationServiceProvider;

  // This mapper type is specific to remote configuration, so changing it here does not affect the
  // site list factory, which takes its own mapper.
  public final Provider<RemoteConfigurationApiEntityMapper> remoteConfigurationApiEntityMapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RemoteConfigurationRemoteSourceImpl_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<RemoteConfigurationApiEntityMapper> remoteConfigurationApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.remoteConfigurationApiEntityMapperProvider = remoteConfigurationApiEntityMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RemoteConfigurationRemoteSourceImpl get() {
    // Resolves service, mapper and dispatcher once each, in newInstance() parameter order; if any
    // provider throws, no source is created.
    return newInstance(configurationServiceProvider.get(), remoteConfigurationApiEntityMapperProvider.get(), dispatcherProvider.get());
  }

  public static RemoteConfigurationRemoteSourceImpl_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<RemoteConfigurationApiEntityMapper> remoteConfigurationApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // A static counterpart to the constructor with identical parameter order; it performs no
    // lookups.
    return new RemoteConfigurationRemoteSourceImpl_Factory(configurationServiceProvider, remoteConfigurationApiEntityMapperProvider, dispatcherProvider);
  }

  public static RemoteConfigurationRemoteSourceImpl newInstance(
      ConfigurationService configurationService,
      RemoteConfigurationApiEntityMapper remoteConfigurationApiEntityMapper,
      CoroutineDispatcher dispatcher) {
    // Constructs directly from supplied values, useful when the three dependencies are already at
    // hand without a graph.
    return new RemoteConfigurationRemoteSourceImpl(configurationService, remoteConfigurationApiEntityMapper, dispatcher);
  }
}
