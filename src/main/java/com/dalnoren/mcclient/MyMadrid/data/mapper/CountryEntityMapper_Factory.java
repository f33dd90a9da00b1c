/*
 * Creates CountryEntityMapper objects for Dagger; with nothing to inject, get() just calls
 * newInstance(), which constructs a fresh mapper each time.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.CountryEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CountryEntityMapper_Factory implements Factory<CountryEntityMapper> {
  @Override
  public CountryEntityMapper get() {
    return newInstance();
  }

  public static CountryEntityMapper_Factory create() {
    // Takes no arguments and returns the one factory held in CountryEntityMapperHolder.
    return CountryEntityMapperHolder.factory;
  }

  public static CountryEntityMapper newInstance() {
    return new CountryEntityMapper();
  }
}
