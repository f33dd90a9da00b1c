/*
 * Attaches the realm and io coroutine dispatchers to an already constructed EvratoDbDao through
 * the shared BaseDbDao_MembersInjector helpers. The mapper is not touched, since it only goes in
 * through the constructor.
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
public final class EvratoDbDao_MembersInjector implements MembersInjector<EvratoDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EvratoDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<EvratoDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EvratoDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(EvratoDbDao instance) {
    // Neither provider is called here; each DoubleCheck.lazy wrapper asks its provider the first
    // time the DAO reads that dispatcher and reuses the answer afterwards.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
