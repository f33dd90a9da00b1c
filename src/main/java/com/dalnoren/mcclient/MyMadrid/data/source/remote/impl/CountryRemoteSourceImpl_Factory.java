/*
 * Assembles CountryRemoteSourceImpl for Dagger from a CountryService provider, a
 * CountryApiEntityMapper provider and an IODispatcher-qualified coroutine dispatcher provider.
 * create() builds the factory around them, get() resolves them and passes the values on to
 * newInstance(), and newInstance() calls the constructor directly, so it also works with objects
 * built by hand.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CountryApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CountryService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class CountryRemoteSourceImpl_Factory implements Factory<CountryRemoteSourceImpl> {
  /**
   * Held as Provider, so the service is requested anew each time get() runs.
   */
  public final Provider<CountryService> serviceProvider;

  public final Provider<CountryApiEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CountryRemoteSourceImpl_Factory(Provider<CountryService> serviceProvider,
      Provider<CountryApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CountryRemoteSourceImpl get() {
    // Evaluated left to right, service, mapper, dispatcher, on every call. No scope is recorded,
    // so two calls return two separate sources.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static CountryRemoteSourceImpl_Factory create(Provider<CountryService> serviceProvider,
      Provider<CountryApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CountryRemoteSourceImpl_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  public static CountryRemoteSourceImpl newInstance(CountryService service,
      CountryApiEntityMapper mapper, CoroutineDispatcher dispatcher) {
    // Direct constructor call with the arguments kept in order.
    return new CountryRemoteSourceImpl(service, mapper, dispatcher);
  }
}
