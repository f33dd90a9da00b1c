/*
 * Produces MatchRemoteSourceImpl instances for Dagger by combining two services and two mappers,
 * one pair each for Narm and Aem, with a request manager and a coroutine dispatcher.
 * @ScopeMetadata names no scope, so nothing is cached. Every get() reads all six providers and
 * builds a new object through newInstance(). One qualifier, IODispatcher, is listed, so five of
 * the six bindings are looked up by type alone.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchAemApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchNarmApiEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchAemService;
import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.service.match.MatchNarmService;
import com.dalnoren.mcclient.MyMadrid.shared.manager.RequestManager;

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
public final class MatchRemoteSourceImpl_Factory implements Factory<MatchRemoteSourceImpl> {
  // The Narm and Aem providers form parallel pairs of service and mapper. Keeping each pair in the
  // same positions in the constructor, create() and newInstance() keeps each service joined to its
  // own mapper.
  public final Provider<MatchNarmService> matchNarmServiceProvider;

  public final Provider<MatchAemService> matchAemServiceProvider;

  public final Provider<MatchNarmApiEntityMapper> matchNarmApiEntityMapperProvider;

  public final Provider<MatchAemApiEntityMapper> matchAemApiEntityMapperProvider;

  // The request manager is passed through as the provider returns it; this factory neither shares
  // nor wraps it.
  public final Provider<RequestManager> requestManagerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public MatchRemoteSourceImpl_Factory(Provider<MatchNarmService> matchNarmServiceProvider,
      Provider<MatchAemService> matchAemServiceProvider,
      Provider<MatchNarmApiEntityMapper> matchNarmApiEntityMapperProvider,
      Provider<MatchAemApiEntityMapper> matchAemApiEntityMapperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.matchNarmServiceProvider = matchNarmServiceProvider;
    this.matchAemServiceProvider = matchAemServiceProvider;
    this.matchNarmApiEntityMapperProvider = matchNarmApiEntityMapperProvider;
    this.matchAemApiEntityMapperProvider = matchAemApiEntityMapperProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MatchRemoteSourceImpl get() {
    // Six provider lookups run in argument order on each call, with no null check on the returned
    // values; an exception from any provider leaves get() and no instance is built.
    return newInstance(matchNarmServiceProvider.get(), matchAemServiceProvider.get(), matchNarmApiEntityMapperProvider.get(), matchAemApiEntityMapperProvider.get(), requestManagerProvider.get(), dispatcherProvider.get());
  }

  // Takes the same argument order as the constructor and adds nothing else, so wiring code can
  // obtain the factory without calling new.
  public static MatchRemoteSourceImpl_Factory create(
      Provider<MatchNarmService> matchNarmServiceProvider,
      Provider<MatchAemService> matchAemServiceProvider,
      Provider<MatchNarmApiEntityMapper> matchNarmApiEntityMapperProvider,
      Provider<MatchAemApiEntityMapper> matchAemApiEntityMapperProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MatchRemoteSourceImpl_Factory(matchNarmServiceProvider, matchAemServiceProvider, matchNarmApiEntityMapperProvider, matchAemApiEntityMapperProvider, requestManagerProvider, dispatcherProvider);
  }

  // Builds the object from plain values without any provider. It is also the single place get()
  // delegates to, so a change to the target constructor's parameters must be mirrored here.
  public static MatchRemoteSourceImpl newInstance(MatchNarmService matchNarmService,
      MatchAemService matchAemService, MatchNarmApiEntityMapper matchNarmApiEntityMapper,
      MatchAemApiEntityMapper matchAemApiEntityMapper, RequestManager requestManager,
      CoroutineDispatcher dispatcher) {
    return new MatchRemoteSourceImpl(matchNarmService, matchAemService, matchNarmApiEntityMapper, matchAemApiEntityMapper, requestManager, dispatcher);
  }
}
