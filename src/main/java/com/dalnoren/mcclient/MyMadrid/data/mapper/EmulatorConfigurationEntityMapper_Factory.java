/*
 * Dagger factory for EmulatorConfigurationEntityMapper with no injected dependencies: get()
 * forwards to newInstance(), which calls the no-argument constructor and returns a new mapper per
 * call.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import app.di.factories.EmulatorConfigurationEntityMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EmulatorConfigurationEntityMapper_Factory implements Factory<EmulatorConfigurationEntityMapper> {
  /**
   * Caching for the Singleton scope recorded above is left to the component; this method itself
   * never caches.
   */
  @Override
  public EmulatorConfigurationEntityMapper get() {
    return newInstance();
  }

  public static EmulatorConfigurationEntityMapper_Factory create() {
    return EmulatorConfigurationEntityMapperHolder.factory;
  }

  public static EmulatorConfigurationEntityMapper newInstance() {
    return new EmulatorConfigurationEntityMapper();
  }
}
