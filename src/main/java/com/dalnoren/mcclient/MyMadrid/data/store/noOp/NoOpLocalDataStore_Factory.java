/*
 * Builds NoOpLocalDataStore objects for Dagger with no dependencies: get() delegates to
 * newInstance(), which makes a fresh store each call, while create() hands back the INSTANCE held
 * by MatchItemLaunchedEffect instead of a new factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.noOp;

import factories.MatchItemLaunchedEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoOpLocalDataStore_Factory<T> implements Factory<NoOpLocalDataStore<T>> {
  @Override
  public NoOpLocalDataStore<T> get() {
    return newInstance();
  }

  public static <T> NoOpLocalDataStore_Factory<T> create() {
    return MatchItemLaunchedEffect.INSTANCE;
  }

  public static <T> NoOpLocalDataStore<T> newInstance() {
    return new NoOpLocalDataStore<T>();
  }
}
