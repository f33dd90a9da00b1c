/*
 * Lets Dagger obtain CountryApiEntityMapper objects: create() returns the factory held statically
 * by CountryMapperHolder, and get() calls newInstance() to make a new mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.CountryMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CountryApiEntityMapper_Factory implements Factory<CountryApiEntityMapper> {
  @Override
  public CountryApiEntityMapper get() {
    // A new mapper is made on every call, because no field stores one.
    return newInstance();
  }

  public static CountryApiEntityMapper_Factory create() {
    return CountryMapperHolder.factory;
  }

  public static CountryApiEntityMapper newInstance() {
    return new CountryApiEntityMapper();
  }
}
