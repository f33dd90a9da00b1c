/*
 * Builds EvratoRemoteSourceImpl objects for Dagger from four providers: a service, a listings
 * mapper, a coroutine dispatcher and a remote configuration. The constructor or create() only
 * stores the providers. Each get() pulls one value from every provider and hands them to
 * newInstance(), which runs the target's constructor. The factory holds no state beyond these four
 * provider references.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EvratoListingsApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.EvratoService;
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Unscoped, so each get() yields a new EvratoRemoteSourceImpl. Only the dispatcher is
 * qualified, with IODispatcher; the remote configuration comes from an unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvratoRemoteSourceImpl_Factory implements Factory<EvratoRemoteSourceImpl> {
  // Each provider field is set once by the constructor and read only in get(), so the provider is
  // asked again every time an instance is built.
  public final Provider<EvratoService> evratoServiceProvider;

  public final Provider<EvratoListingsApiEntityMapper> evratoListingsApiEntityMapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public EvratoRemoteSourceImpl_Factory(
      Provider<EvratoService> evratoServiceProvider,
      Provider<EvratoListingsApiEntityMapper> evratoListingsApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.evratoServiceProvider = evratoServiceProvider;
    this.evratoListingsApiEntityMapperProvider = evratoListingsApiEntityMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public EvratoRemoteSourceImpl get() {
    // Four lookups happen left to right, service first and configuration last, matching
    // newInstance() parameter order; if any provider throws, get() fails before the constructor
    // runs.
    return newInstance(evratoServiceProvider.get(), evratoListingsApiEntityMapperProvider.get(), dispatcherProvider.get(), remoteConfigurationProvider.get());
  }

  // Static entry point that only wraps the constructor; no provider is touched until get() is
  // called.
  public static EvratoRemoteSourceImpl_Factory create(
      Provider<EvratoService> evratoServiceProvider,
      Provider<EvratoListingsApiEntityMapper> evratoListingsApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new EvratoRemoteSourceImpl_Factory(evratoServiceProvider, evratoListingsApiEntityMapperProvider, dispatcherProvider, remoteConfigurationProvider);
  }

  // Takes ready values instead of providers, so the object can be built outside the graph, for
  // example with stub dependencies in a test.
  public static EvratoRemoteSourceImpl newInstance(EvratoService evratoService,
      EvratoListingsApiEntityMapper evratoListingsApiEntityMapper,
      CoroutineDispatcher dispatcher, RemoteConfiguration remoteConfiguration) {
    return new EvratoRemoteSourceImpl(evratoService, evratoListingsApiEntityMapper, dispatcher, remoteConfiguration);
  }
}
