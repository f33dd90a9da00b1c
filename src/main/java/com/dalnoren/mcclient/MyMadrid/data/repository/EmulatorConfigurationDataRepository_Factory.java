/*
 * Dagger factory for EmulatorConfigurationDataRepository, which pairs an
 * EmulatorConfigurationDataStoreFactory with an EmulatorConfigurationEntityMapper. The constructor
 * merely records the two providers; get() resolves them in declaration order and hands the values
 * to newInstance(), which invokes the repository constructor. Because ScopeMetadata is empty the
 * repository is unscoped, and every get() builds a separate instance.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository;

import com.dalnoren.mcclient.MyMadrid.data.mapper.EmulatorConfigurationEntityMapper;
import com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator.EmulatorConfigurationDataStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmulatorConfigurationDataRepository_Factory implements Factory<EmulatorConfigurationDataRepository> {
  /**
   * Deferred dependency: asked for its value only when get() runs, once per repository built.
   */
  public final Provider<EmulatorConfigurationDataStoreFactory> emulatorConfigurationDataStoreFactoryProvider;

  public final Provider<EmulatorConfigurationEntityMapper> emulatorConfigurationEntityMapperProvider;

  public EmulatorConfigurationDataRepository_Factory(
      Provider<EmulatorConfigurationDataStoreFactory> emulatorConfigurationDataStoreFactoryProvider,
      Provider<EmulatorConfigurationEntityMapper> emulatorConfigurationEntityMapperProvider) {
    this.emulatorConfigurationDataStoreFactoryProvider = emulatorConfigurationDataStoreFactoryProvider;
    this.emulatorConfigurationEntityMapperProvider = emulatorConfigurationEntityMapperProvider;
  }

  @Override
  public EmulatorConfigurationDataRepository get() {
    // If either provider throws, no repository is created; the store factory is requested before
    // the mapper, so a failure there skips the mapper lookup.
    return newInstance(emulatorConfigurationDataStoreFactoryProvider.get(), emulatorConfigurationEntityMapperProvider.get());
  }

  /**
   * Returns a new factory each time, wrapping exactly the providers passed in.
   */
  public static EmulatorConfigurationDataRepository_Factory create(
      Provider<EmulatorConfigurationDataStoreFactory> emulatorConfigurationDataStoreFactoryProvider,
      Provider<EmulatorConfigurationEntityMapper> emulatorConfigurationEntityMapperProvider) {
    return new EmulatorConfigurationDataRepository_Factory(emulatorConfigurationDataStoreFactoryProvider, emulatorConfigurationEntityMapperProvider);
  }

  public static EmulatorConfigurationDataRepository newInstance(
      EmulatorConfigurationDataStoreFactory emulatorConfigurationDataStoreFactory,
      EmulatorConfigurationEntityMapper emulatorConfigurationEntityMapper) {
    return new EmulatorConfigurationDataRepository(emulatorConfigurationDataStoreFactory, emulatorConfigurationEntityMapper);
  }
}
