/*
 * Creates CompetitionRankEntityMapper instances for Dagger; get() forwards to newInstance(), which
 * uses the no-argument constructor, so each call builds a separate mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper.competition;

import competitionmapperholders.CompetitionRankEntityMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CompetitionRankEntityMapper_Factory implements Factory<CompetitionRankEntityMapper> {
  @Override
  public CompetitionRankEntityMapper get() {
    return newInstance();
  }

  public static CompetitionRankEntityMapper_Factory create() {
    // Hands back the INSTANCE kept in CompetitionRankEntityMapperFactoryHolder, so callers of
    // create() share a single factory object.
    return CompetitionRankEntityMapperFactoryHolder.INSTANCE;
  }

  public static CompetitionRankEntityMapper newInstance() {
    return new CompetitionRankEntityMapper();
  }
}
