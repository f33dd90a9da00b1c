/*
 * Produces CompetitionRankApiEntityMapper instances for Dagger, with create() returning the
 * factory stored in CompetitionRankMapperHolder.factory and get() building a mapper through
 * newInstance().
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.CompetitionRankMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompetitionRankApiEntityMapper_Factory implements Factory<CompetitionRankApiEntityMapper> {
  @Override
  public CompetitionRankApiEntityMapper get() {
    // Each invocation constructs a new mapper; this class keeps no reference to earlier ones.
    return newInstance();
  }

  public static CompetitionRankApiEntityMapper_Factory create() {
    return CompetitionRankMapperHolder.factory;
  }

  public static CompetitionRankApiEntityMapper newInstance() {
    return new CompetitionRankApiEntityMapper();
  }
}
