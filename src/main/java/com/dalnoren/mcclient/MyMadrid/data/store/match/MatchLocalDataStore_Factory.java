/*
 * Dagger factory that wraps one local source in a MatchLocalDataStore, creating a new store on
 * every get() with no member injection.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.match;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.MatchLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MatchLocalDataStore_Factory implements Factory<MatchLocalDataStore> {
  public final Provider<MatchLocalSource> matchLocalSourceProvider;

  public MatchLocalDataStore_Factory(Provider<MatchLocalSource> matchLocalSourceProvider) {
    this.matchLocalSourceProvider = matchLocalSourceProvider;
  }

  @Override
  public MatchLocalDataStore get() {
    // The source provider is called each time, so whether stores share a source depends on that
    // source's scope.
    return newInstance(matchLocalSourceProvider.get());
  }

  public static MatchLocalDataStore_Factory create(
      Provider<MatchLocalSource> matchLocalSourceProvider) {
    return new MatchLocalDataStore_Factory(matchLocalSourceProvider);
  }

  /**
   * Builds directly from a given source, bypassing the provider.
   */
  public static MatchLocalDataStore newInstance(MatchLocalSource matchLocalSource) {
    return new MatchLocalDataStore(matchLocalSource);
  }
}
