/*
 * Creates CompetitionLocalDataStore objects, each wrapping a CompetitionLocalSource drawn from the
 * injected provider. get() asks the provider for a source on every call and constructs a new
 * store. newInstance() lets code that already holds a source skip the provider.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.competition;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.CompetitionLocalSource;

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
public final class CompetitionLocalDataStore_Factory implements Factory<CompetitionLocalDataStore> {
  public final Provider<CompetitionLocalSource> sourceProvider;

  public CompetitionLocalDataStore_Factory(Provider<CompetitionLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CompetitionLocalDataStore get() {
    // No caching occurs here. Whether the source is shared depends on how its own provider is
    // scoped.
    return newInstance(sourceProvider.get());
  }

  public static CompetitionLocalDataStore_Factory create(
      Provider<CompetitionLocalSource> sourceProvider) {
    return new CompetitionLocalDataStore_Factory(sourceProvider);
  }

  public static CompetitionLocalDataStore newInstance(CompetitionLocalSource source) {
    return new CompetitionLocalDataStore(source);
  }
}
