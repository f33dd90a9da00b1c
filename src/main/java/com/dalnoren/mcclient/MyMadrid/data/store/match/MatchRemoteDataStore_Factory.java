/*
 * Dagger factory that wraps one remote source in a MatchRemoteDataStore, creating a new store on
 * every get() with no member injection.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.MatchRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MatchRemoteDataStore_Factory implements Factory<MatchRemoteDataStore> {
  public final Provider<MatchRemoteSource> matchRemoteSourceProvider;

  public MatchRemoteDataStore_Factory(Provider<MatchRemoteSource> matchRemoteSourceProvider) {
    this.matchRemoteSourceProvider = matchRemoteSourceProvider;
  }

  @Override
  public MatchRemoteDataStore get() {
    // The source provider is called each time, so whether stores share a remote source depends on
    // that source's scope.
    return newInstance(matchRemoteSourceProvider.get());
  }

  public static MatchRemoteDataStore_Factory create(
      Provider<MatchRemoteSource> matchRemoteSourceProvider) {
    return new MatchRemoteDataStore_Factory(matchRemoteSourceProvider);
  }

  /**
   * Builds directly from a given remote source, bypassing the provider.
   */
  public static MatchRemoteDataStore newInstance(MatchRemoteSource matchRemoteSource) {
    return new MatchRemoteDataStore(matchRemoteSource);
  }
}
