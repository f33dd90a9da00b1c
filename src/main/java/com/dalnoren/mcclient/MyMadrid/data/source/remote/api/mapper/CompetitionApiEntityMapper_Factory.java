/*
 * Gives Dagger a way to make CompetitionApiEntityMapper: create() returns the static factory in
 * CompetitionMapperHolder, and get() delegates to newInstance() for a new mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.CompetitionMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompetitionApiEntityMapper_Factory implements Factory<CompetitionApiEntityMapper> {
  @Override
  public CompetitionApiEntityMapper get() {
    // Holds no instance, so the Singleton scope noted above is not enforced by this class.
    return newInstance();
  }

  public static CompetitionApiEntityMapper_Factory create() {
    return CompetitionMapperHolder.factory;
  }

  public static CompetitionApiEntityMapper newInstance() {
    return new CompetitionApiEntityMapper();
  }
}
