/*
 * Creates CompetitionRemoteDataStore objects, each built around a CompetitionRemoteSource obtained
 * from the stored provider. A call to get() fetches a source and returns a new store, while the
 * static newInstance() takes a ready source and skips the provider.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.CompetitionRemoteSource;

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
public final class CompetitionRemoteDataStore_Factory implements Factory<CompetitionRemoteDataStore> {
  public final Provider<CompetitionRemoteSource> sourceProvider;

  public CompetitionRemoteDataStore_Factory(Provider<CompetitionRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CompetitionRemoteDataStore get() {
    // The store is rebuilt on every call, so repeated get() calls return distinct objects even
    // when the provider returns the same source.
    return newInstance(sourceProvider.get());
  }

  public static CompetitionRemoteDataStore_Factory create(
      Provider<CompetitionRemoteSource> sourceProvider) {
    return new CompetitionRemoteDataStore_Factory(sourceProvider);
  }

  public static CompetitionRemoteDataStore newInstance(CompetitionRemoteSource source) {
    return new CompetitionRemoteDataStore(source);
  }
}
