/*
 * Produces MatchAemApiEntityMapper objects for Dagger, with create() returning the factory in
 * MatchAemMapperProvider.matchAemMapperFactory and get() building a new mapper through
 * newInstance().
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match;

import app.mapper.MatchAemMapperProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MatchAemApiEntityMapper_Factory implements Factory<MatchAemApiEntityMapper> {
  @Override
  public MatchAemApiEntityMapper get() {
    // Nothing is retained between calls, so every get() returns a distinct mapper.
    return newInstance();
  }

  public static MatchAemApiEntityMapper_Factory create() {
    return MatchAemMapperProvider.matchAemMapperFactory;
  }

  public static MatchAemApiEntityMapper newInstance() {
    return new MatchAemApiEntityMapper();
  }
}
