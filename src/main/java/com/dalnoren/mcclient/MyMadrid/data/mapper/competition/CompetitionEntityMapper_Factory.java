/*
 * Dagger factory for CompetitionEntityMapper with nothing to inject: get() delegates to
 * newInstance(), which calls the no-argument constructor and returns a new mapper on each call.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper.competition;

import competitionmapperholders.CompetitionEntityMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CompetitionEntityMapper_Factory implements Factory<CompetitionEntityMapper> {
  @Override
  public CompetitionEntityMapper get() {
    return newInstance();
  }

  public static CompetitionEntityMapper_Factory create() {
    // Returns the INSTANCE field of CompetitionEntityMapperFactoryHolder rather than a fresh
    // factory.
    return CompetitionEntityMapperFactoryHolder.INSTANCE;
  }

  public static CompetitionEntityMapper newInstance() {
    return new CompetitionEntityMapper();
  }
}
