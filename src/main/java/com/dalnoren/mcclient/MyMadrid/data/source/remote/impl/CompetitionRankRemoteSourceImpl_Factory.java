/*
 * Creates CompetitionRankRemoteSourceImpl for Dagger from a CompetitionRankService provider, a
 * CompetitionRankApiEntityMapper provider and a coroutine dispatcher provider qualified as
 * IODispatcher. create() builds a factory around the three providers, get() turns them into values
 * and forwards them to newInstance(), and newInstance() calls the constructor, so it can also be
 * used directly with ready-made arguments.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionRankApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.CompetitionRankService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.lorneza.sdk.core.di.qualifiers.IODispatcher")
@DaggerGenerated
public final class CompetitionRankRemoteSourceImpl_Factory implements Factory<CompetitionRankRemoteSourceImpl> {
  /**
   * Kept as a Provider rather than a value, so each get() asks for the service again instead of
   * reusing one fixed object.
   */
  public final Provider<CompetitionRankService> serviceProvider;

  public final Provider<CompetitionRankApiEntityMapper> mapperProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CompetitionRankRemoteSourceImpl_Factory(
      Provider<CompetitionRankService> serviceProvider,
      Provider<CompetitionRankApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompetitionRankRemoteSourceImpl get() {
    // The three provider calls run in argument order, service, mapper, dispatcher. Because the
    // empty ScopeMetadata marks this binding as unscoped, every call constructs a separate source.
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static CompetitionRankRemoteSourceImpl_Factory create(
      Provider<CompetitionRankService> serviceProvider,
      Provider<CompetitionRankApiEntityMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CompetitionRankRemoteSourceImpl_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  public static CompetitionRankRemoteSourceImpl newInstance(CompetitionRankService service,
      CompetitionRankApiEntityMapper mapper, CoroutineDispatcher dispatcher) {
    // Plain constructor call with the arguments in the order received.
    return new CompetitionRankRemoteSourceImpl(service, mapper, dispatcher);
  }
}
