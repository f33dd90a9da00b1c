/*
 * Gives Dagger MatchNarmApiEntityMapper instances: create() returns the static factory in
 * MatchNarmMapperProvider.matchNarmMapperFactory, and get() delegates to newInstance() for a new
 * mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match;

import app.mapper.MatchNarmMapperProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MatchNarmApiEntityMapper_Factory implements Factory<MatchNarmApiEntityMapper> {
  @Override
  public MatchNarmApiEntityMapper get() {
    // This class keeps no mapper, so each call yields a new one whatever scope is recorded.
    return newInstance();
  }

  public static MatchNarmApiEntityMapper_Factory create() {
    return MatchNarmMapperProvider.matchNarmMapperFactory;
  }

  public static MatchNarmApiEntityMapper newInstance() {
    return new MatchNarmApiEntityMapper();
  }
}
