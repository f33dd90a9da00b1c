/*
 * Makes EvratoListingsApiEntityMapper objects for Dagger, with create() returning the static
 * factory from EvratoListingsMapperHolder and get() calling newInstance() for a new mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.EvratoListingsMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EvratoListingsApiEntityMapper_Factory implements Factory<EvratoListingsApiEntityMapper> {
  @Override
  public EvratoListingsApiEntityMapper get() {
    // Because nothing is stored, two calls give two distinct mapper objects.
    return newInstance();
  }

  public static EvratoListingsApiEntityMapper_Factory create() {
    return EvratoListingsMapperHolder.factory;
  }

  public static EvratoListingsApiEntityMapper newInstance() {
    return new EvratoListingsApiEntityMapper();
  }
}
