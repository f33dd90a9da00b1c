/*
 * Dagger factory that wraps one local source in an EvratoLocalDataStore and performs no member
 * injection after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EvratoLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a EvratoLocalDataStore around the local source. Nothing is cached here, so every
 * get() builds a new store and asks the source provider again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvratoLocalDataStore_Factory implements Factory<EvratoLocalDataStore> {
  public final Provider<EvratoLocalSource> evratoLocalSourceProvider;

  public EvratoLocalDataStore_Factory(
      Provider<EvratoLocalSource> evratoLocalSourceProvider) {
    this.evratoLocalSourceProvider = evratoLocalSourceProvider;
  }

  @Override
  public EvratoLocalDataStore get() {
    // The source provider is asked on every call, so stores share one source only if the source
    // binding itself is scoped.
    return newInstance(evratoLocalSourceProvider.get());
  }

  public static EvratoLocalDataStore_Factory create(
      Provider<EvratoLocalSource> evratoLocalSourceProvider) {
    return new EvratoLocalDataStore_Factory(evratoLocalSourceProvider);
  }

  /**
   * Static path for building the store from a source already in hand, without going through any
   * provider.
   */
  public static EvratoLocalDataStore newInstance(
      EvratoLocalSource evratoLocalSource) {
    return new EvratoLocalDataStore(evratoLocalSource);
  }
}
