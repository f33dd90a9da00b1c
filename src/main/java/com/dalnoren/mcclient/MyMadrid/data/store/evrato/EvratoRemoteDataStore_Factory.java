/*
 * Dagger factory that wraps one remote source in an EvratoRemoteDataStore and performs no member
 * injection after construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.evrato;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EvratoRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a EvratoRemoteDataStore around the remote source. Nothing is cached here, so every
 * get() builds a new store and asks the source provider again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvratoRemoteDataStore_Factory implements Factory<EvratoRemoteDataStore> {
  public final Provider<EvratoRemoteSource> evratoRemoteSourceProvider;

  public EvratoRemoteDataStore_Factory(
      Provider<EvratoRemoteSource> evratoRemoteSourceProvider) {
    this.evratoRemoteSourceProvider = evratoRemoteSourceProvider;
  }

  @Override
  public EvratoRemoteDataStore get() {
    // The source provider is asked on every call, so stores share one remote source only if that
    // source's binding is scoped.
    return newInstance(evratoRemoteSourceProvider.get());
  }

  public static EvratoRemoteDataStore_Factory create(
      Provider<EvratoRemoteSource> evratoRemoteSourceProvider) {
    return new EvratoRemoteDataStore_Factory(evratoRemoteSourceProvider);
  }

  /**
   * Static path for building the store from a remote source already in hand, without going through
   * any provider.
   */
  public static EvratoRemoteDataStore newInstance(
      EvratoRemoteSource evratoRemoteSource) {
    return new EvratoRemoteDataStore(evratoRemoteSource);
  }
}
