/*
 * Injects the realm and io dispatchers into an existing NewsDbDao by delegating to the base DAO's
 * injector methods. It neither builds the DAO nor supplies its mapper.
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
public final class NewsDbDao_MembersInjector implements MembersInjector<NewsDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NewsDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<NewsDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NewsDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(NewsDbDao instance) {
    // Each call makes new lazy wrappers, so the providers are not consulted here but on the DAO's
    // first read of each dispatcher, once per wrapper.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
