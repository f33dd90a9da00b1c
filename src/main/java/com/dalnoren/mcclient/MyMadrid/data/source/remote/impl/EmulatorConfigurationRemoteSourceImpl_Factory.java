/*
 * Builds EmulatorConfigurationRemoteSourceImpl for Dagger from a ConfigurationService provider, an
 * EmulatorConfigurationApiEntityMapper provider and a coroutine dispatcher provider qualified as
 * IODispatcher. create() wraps the three in a new factory, get() resolves them and hands the
 * values to newInstance(), and newInstance() calls the constructor, so it can also be used
 * directly with ready-made objects.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EmulatorConfigurationApiEntityMapper;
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
public final class EmulatorConfigurationRemoteSourceImpl_Factory implements Factory<EmulatorConfigurationRemoteSourceImpl> {
  /**
   * This field is typed as a ConfigurationService provider rather than a service specific to
   * emulator configuration, so it must supply whatever ConfigurationService binding the graph
   * holds.
   */
  public final Provider<ConfigurationService> serviceProvider;

  public final Provider<EmulatorConfigurationApiEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public EmulatorConfigurationRemoteSourceImpl_Factory(
      Provider<ConfigurationService> serviceProvider,
      Provider<EmulatorConfigurationApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EmulatorConfigurationRemoteSourceImpl get() {
    // Each call asks the service, mapper and dispatcher providers in that order and builds a new
    // source, since the binding is unscoped.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static EmulatorConfigurationRemoteSourceImpl_Factory create(
      Provider<ConfigurationService> serviceProvider,
      Provider<EmulatorConfigurationApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EmulatorConfigurationRemoteSourceImpl_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  public static EmulatorConfigurationRemoteSourceImpl newInstance(ConfigurationService service,
      EmulatorConfigurationApiEntityMapper mapper, CoroutineDispatcher dispatcher) {
    // Arguments are passed straight to the constructor in the order received.
    return new EmulatorConfigurationRemoteSourceImpl(service, mapper, dispatcher);
  }
}
