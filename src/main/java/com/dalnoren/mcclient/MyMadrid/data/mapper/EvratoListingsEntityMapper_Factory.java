/*
 * Builds EvratoListingsEntityMapper instances for Dagger; get() delegates to newInstance(), which
 * calls the no-argument constructor, so every call returns a new object.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.EvratoListingsEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EvratoListingsEntityMapper_Factory implements Factory<EvratoListingsEntityMapper> {
  @Override
  public EvratoListingsEntityMapper get() {
    return newInstance();
  }

  public static EvratoListingsEntityMapper_Factory create() {
    // Hands out the factory kept in EvratoListingsEntityMapperHolder rather than a new one.
    return EvratoListingsEntityMapperHolder.factory;
  }

  public static EvratoListingsEntityMapper newInstance() {
    return new EvratoListingsEntityMapper();
  }
}
