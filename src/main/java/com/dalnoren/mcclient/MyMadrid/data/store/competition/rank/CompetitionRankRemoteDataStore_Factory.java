/*
 * Builds CompetitionRankRemoteDataStore objects by obtaining a CompetitionRankRemoteSource from
 * the stored provider and passing it to the constructor. Each get() produces a new store. create()
 * exists to wrap a provider for the graph, and newInstance() constructs from an existing source.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRankRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompetitionRankRemoteDataStore_Factory implements Factory<CompetitionRankRemoteDataStore> {
  public final Provider<CompetitionRankRemoteSource> sourceProvider;

  public CompetitionRankRemoteDataStore_Factory(
      Provider<CompetitionRankRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CompetitionRankRemoteDataStore get() {
    // The provider is consulted on every call rather than once at creation, so any scoping of the
    // source is left to that provider.
    return newInstance(sourceProvider.get());
  }

  public static CompetitionRankRemoteDataStore_Factory create(
      Provider<CompetitionRankRemoteSource> sourceProvider) {
    return new CompetitionRankRemoteDataStore_Factory(sourceProvider);
  }

  public static CompetitionRankRemoteDataStore newInstance(CompetitionRankRemoteSource source) {
    return new CompetitionRankRemoteDataStore(source);
  }
}
