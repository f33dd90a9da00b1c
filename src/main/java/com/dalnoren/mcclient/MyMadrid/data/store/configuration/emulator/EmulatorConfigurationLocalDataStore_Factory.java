/*
 * Creates EmulatorConfigurationLocalDataStore objects for Dagger by fetching an
 * EmulatorConfigurationLocalSource from its provider and handing it to the constructor; unlike the
 * data store factory there is no member injection step afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator;

import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.EmulatorConfigurationLocalSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmulatorConfigurationLocalDataStore_Factory implements Factory<EmulatorConfigurationLocalDataStore> {
  public final Provider<EmulatorConfigurationLocalSource> sourceProvider;

  public EmulatorConfigurationLocalDataStore_Factory(
      Provider<EmulatorConfigurationLocalSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public EmulatorConfigurationLocalDataStore get() {
    // A new store is built and the source is requested again on every call; whether stores share
    // one source depends only on how sourceProvider is scoped.
    return newInstance(sourceProvider.get());
  }

  public static EmulatorConfigurationLocalDataStore_Factory create(
      Provider<EmulatorConfigurationLocalSource> sourceProvider) {
    return new EmulatorConfigurationLocalDataStore_Factory(sourceProvider);
  }

  // Shared by get() and by component code that already holds a resolved source.
  public static EmulatorConfigurationLocalDataStore newInstance(
      EmulatorConfigurationLocalSource source) {
    return new EmulatorConfigurationLocalDataStore(source);
  }
}
