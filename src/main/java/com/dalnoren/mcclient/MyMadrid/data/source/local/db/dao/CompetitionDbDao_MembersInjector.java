/*
 * Sets the realm and IO dispatcher fields on a CompetitionDbDao built elsewhere. It wraps each
 * stored provider in DoubleCheck.lazy and passes it to the matching static setter on
 * BaseDbDao_MembersInjector. It does not construct the DAO or touch the mapper.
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
public final class CompetitionDbDao_MembersInjector implements MembersInjector<CompetitionDbDao> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Keeps the providers unresolved; nothing is fetched until a dispatcher's Lazy is first read.
  public CompetitionDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<CompetitionDbDao> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CompetitionDbDao_MembersInjector(realmDispatcherProvider, ioDispatcherProvider);
  }

  // Both fields are overwritten on each call, and the new Lazy wrappers start unresolved, so any
  // dispatchers cached earlier are dropped.
  @Override
  public void injectMembers(CompetitionDbDao instance) {
    BaseDbDao_MembersInjector.injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    BaseDbDao_MembersInjector.injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }
}
