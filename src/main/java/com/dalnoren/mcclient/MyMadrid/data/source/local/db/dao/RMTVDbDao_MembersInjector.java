/*
 * Fills in the realm and io dispatchers of an RMTVDbDao that has already been created, using the
 * same base DAO injector calls as RMTVDbDao_Factory.get(). The constructor and create() only store
 * the two providers.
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
public final class RMTVDbDao_MembersInjector implements MembersInjector<RMTVDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RMTVDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<RMTVDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RMTVDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(RMTVDbDao instance) {
    // DoubleCheck.lazy delays each provider call until the DAO first needs the dispatcher, then
    // returns the same value on later reads.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
