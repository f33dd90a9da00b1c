/*
 * Builds BannerRemoteSourceImpl for Dagger from three providers: the banner service, the
 * BannerApiEntityMapper and an IODispatcher-qualified coroutine dispatcher. create() wraps them in
 * a new factory, get() resolves them in order and hands the values to newInstance(), and
 * newInstance() can also be called directly with ready-made objects, skipping the providers.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.BannerApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.BannerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class BannerRemoteSourceImpl_Factory implements Factory<BannerRemoteSourceImpl> {
  /**
   * The provider fields are only read by get(), and none is checked for null when the factory is
   * constructed.
   */
  public final Provider<BannerService> serviceProvider;

  public final Provider<BannerApiEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public BannerRemoteSourceImpl_Factory(Provider<BannerService> serviceProvider,
      Provider<BannerApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BannerRemoteSourceImpl get() {
    // Arguments are resolved left to right, service, then mapper, then dispatcher, each time get()
    // is called. With no scope recorded, every call returns a new source even if the mapper
    // provider returns a shared mapper.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static BannerRemoteSourceImpl_Factory create(Provider<BannerService> serviceProvider,
      Provider<BannerApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BannerRemoteSourceImpl_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order they are given.
   */
  public static BannerRemoteSourceImpl newInstance(BannerService service,
      BannerApiEntityMapper mapper, CoroutineDispatcher dispatcher) {
    return new BannerRemoteSourceImpl(service, mapper, dispatcher);
  }
}
