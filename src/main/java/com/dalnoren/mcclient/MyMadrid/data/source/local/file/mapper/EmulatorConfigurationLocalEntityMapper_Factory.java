/*
 * Supplies EmulatorConfigurationLocalEntityMapper objects through Dagger's Factory interface. The
 * mapper needs no dependencies, so get() just delegates to the static newInstance(), and create()
 * returns a factory object held elsewhere instead of building one.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper;

import holders.EmulatorConfigurationLocalEntityMapperFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EmulatorConfigurationLocalEntityMapper_Factory implements Factory<EmulatorConfigurationLocalEntityMapper> {
  @Override
  public EmulatorConfigurationLocalEntityMapper get() {
    return newInstance();
  }

  public static EmulatorConfigurationLocalEntityMapper_Factory create() {
    // No factory is constructed here; every caller gets whatever the holder's INSTANCE field
    // refers to at that moment.
    return EmulatorConfigurationLocalEntityMapperFactoryHolder.INSTANCE;
  }

  public static EmulatorConfigurationLocalEntityMapper newInstance() {
    return new EmulatorConfigurationLocalEntityMapper();
  }
}
