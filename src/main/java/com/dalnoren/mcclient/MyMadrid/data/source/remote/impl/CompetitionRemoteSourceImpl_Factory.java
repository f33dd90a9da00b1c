/*
 * Creates CompetitionRemoteSourceImpl for Dagger from three providers: the CompetitionService, the
 * CompetitionApiEntityMapper and an IODispatcher-qualified coroutine dispatcher. create() wraps
 * them in a new factory, and get() resolves each and passes the values to newInstance(), which
 * runs the constructor and can also be called without any providers.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class CompetitionRemoteSourceImpl_Factory implements Factory<CompetitionRemoteSourceImpl> {
  /**
   * None of the three provider fields is null-checked; a missing provider fails only when get()
   * calls it.
   */
  public final Provider<CompetitionService> serviceProvider;

  public final Provider<CompetitionApiEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CompetitionRemoteSourceImpl_Factory(Provider<CompetitionService> serviceProvider,
      Provider<CompetitionApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompetitionRemoteSourceImpl get() {
    // Providers are queried on every call in the order service, mapper, dispatcher, and no result
    // is cached, so each call returns a new source object.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static CompetitionRemoteSourceImpl_Factory create(
      Provider<CompetitionService> serviceProvider,
      Provider<CompetitionApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CompetitionRemoteSourceImpl_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  public static CompetitionRemoteSourceImpl newInstance(CompetitionService service,
      CompetitionApiEntityMapper mapper, CoroutineDispatcher dispatcher) {
    // Arguments reach the constructor unchanged and in the order given.
    return new CompetitionRemoteSourceImpl(service, mapper, dispatcher);
  }
}
