/*
 * Completes a MatchDbDao constructed elsewhere by giving it its realm and io coroutine
 * dispatchers, both wrapped lazily. create() and the constructor just store the providers, and all
 * work happens in injectMembers.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
public final class MatchDbDao_MembersInjector implements MembersInjector<MatchDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MatchDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<MatchDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MatchDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(MatchDbDao instance) {
    // These two calls mirror the ones in MatchDbDao_Factory.get(), so a DAO made by newInstance
    // and then passed here ends up wired the same way.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
