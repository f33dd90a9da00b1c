/*
 * Creates RMTVRemoteSourceImpl objects for Dagger from an RMTV service, a schedule API entity
 * mapper and an IODispatcher-qualified coroutine dispatcher. create() or the constructor captures
 * the three providers. Each get() resolves them and forwards the values to newInstance(), which
 * calls the target constructor. No scope is declared, so repeated get() calls return distinct
 * objects.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.RMTVService;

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
public final class RMTVRemoteSourceImpl_Factory implements Factory<RMTVRemoteSourceImpl> {
  // The service is read on every get(); the factory never keeps the object it returns.
  public final Provider<RMTVService> rmtvServiceProvider;

  public final Provider<RMTVScheduleApiEntityMapper> rmtvScheduleApiEntityMapperProvider;

  // The IODispatcher qualifier in @QualifierMetadata picks which CoroutineDispatcher binding feeds
  // this provider.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RMTVRemoteSourceImpl_Factory(Provider<RMTVService> rmtvServiceProvider,
      Provider<RMTVScheduleApiEntityMapper> rmtvScheduleApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.rmtvServiceProvider = rmtvServiceProvider;
    this.rmtvScheduleApiEntityMapperProvider = rmtvScheduleApiEntityMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RMTVRemoteSourceImpl get() {
    // Three lookups run per call, service, mapper, dispatcher, in the same order as the
    // newInstance() parameters; a provider exception stops construction.
    return newInstance(rmtvServiceProvider.get(), rmtvScheduleApiEntityMapperProvider.get(), dispatcherProvider.get());
  }

  public static RMTVRemoteSourceImpl_Factory create(
      Provider<RMTVService> rmtvServiceProvider,
      Provider<RMTVScheduleApiEntityMapper> rmtvScheduleApiEntityMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only wraps the constructor; nothing is resolved until get().
    return new RMTVRemoteSourceImpl_Factory(rmtvServiceProvider, rmtvScheduleApiEntityMapperProvider, dispatcherProvider);
  }

  public static RMTVRemoteSourceImpl newInstance(RMTVService rmtvService,
      RMTVScheduleApiEntityMapper rmtvScheduleApiEntityMapper, CoroutineDispatcher dispatcher) {
    // Usable without Dagger: it takes concrete values and builds the source immediately.
    return new RMTVRemoteSourceImpl(rmtvService, rmtvScheduleApiEntityMapper, dispatcher);
  }
}
