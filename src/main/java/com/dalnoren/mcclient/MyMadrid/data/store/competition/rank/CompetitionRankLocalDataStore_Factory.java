/*
 * Builds CompetitionRankLocalDataStore objects around a CompetitionRankLocalSource taken from the
 * injected provider. get() draws a source and constructs a new store each time it is called.
 * newInstance() does the construction alone for a caller that already holds a source.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition.rank;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionRankLocalSource;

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
public final class CompetitionRankLocalDataStore_Factory implements Factory<CompetitionRankLocalDataStore> {
  public final Provider<CompetitionRankLocalSource> sourceProvider;

  public CompetitionRankLocalDataStore_Factory(
      Provider<CompetitionRankLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CompetitionRankLocalDataStore get() {
    // Nothing is retained between calls, so each result is a separate store even if the provider
    // hands back the same source.
    return newInstance(sourceProvider.get());
  }

  public static CompetitionRankLocalDataStore_Factory create(
      Provider<CompetitionRankLocalSource> sourceProvider) {
    return new CompetitionRankLocalDataStore_Factory(sourceProvider);
  }

  public static CompetitionRankLocalDataStore newInstance(CompetitionRankLocalSource source) {
    return new CompetitionRankLocalDataStore(source);
  }
}
