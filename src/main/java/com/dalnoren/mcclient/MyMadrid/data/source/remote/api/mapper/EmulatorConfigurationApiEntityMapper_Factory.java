/*
 * Supplies EmulatorConfigurationApiEntityMapper to Dagger: create() returns the factory kept in
 * EmulatorConfigurationMapperHolder.factory, and get() goes through newInstance() to build each
 * mapper.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper;

import mappers.EmulatorConfigurationMapperHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EmulatorConfigurationApiEntityMapper_Factory implements Factory<EmulatorConfigurationApiEntityMapper> {
  @Override
  public EmulatorConfigurationApiEntityMapper get() {
    // No state is kept between calls, so each get() returns a separate mapper even though the
    // scope metadata says Singleton.
    return newInstance();
  }

  public static EmulatorConfigurationApiEntityMapper_Factory create() {
    return EmulatorConfigurationMapperHolder.factory;
  }

  public static EmulatorConfigurationApiEntityMapper newInstance() {
    return new EmulatorConfigurationApiEntityMapper();
  }
}
