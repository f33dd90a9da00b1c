/*
 * Injects the realm and IO dispatcher fields of an already built CompetitionRankDbDao.
 * injectMembers wraps each provider in DoubleCheck.lazy and writes it through
 * BaseDbDao_MembersInjector, whose setters own the base-class fields. The constructor and create()
 * only store the two providers.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompetitionRankDbDao_MembersInjector implements MembersInjector<CompetitionRankDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CompetitionRankDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector.
  public static MembersInjector<CompetitionRankDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CompetitionRankDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(CompetitionRankDbDao instance) {
    // The realm dispatcher is set before the IO dispatcher; neither write depends on the other,
    // and neither provider is called here.
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
