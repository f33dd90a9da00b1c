/*
 * Creates EmulatorConfigurationRemoteDataStore objects for Dagger by taking an
 * EmulatorConfigurationRemoteSource from its provider and passing it to the constructor.
 * Construction is the only step: nothing is injected into the store afterwards.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.configuration.emulator;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.interfaces.EmulatorConfigurationRemoteSource;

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
public final class EmulatorConfigurationRemoteDataStore_Factory implements Factory<EmulatorConfigurationRemoteDataStore> {
  public final Provider<EmulatorConfigurationRemoteSource> sourceProvider;

  public EmulatorConfigurationRemoteDataStore_Factory(
      Provider<EmulatorConfigurationRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public EmulatorConfigurationRemoteDataStore get() {
    // Every call builds a separate store and asks sourceProvider again, so a source is shared
    // between stores only if that provider caches it.
    return newInstance(sourceProvider.get());
  }

  public static EmulatorConfigurationRemoteDataStore_Factory create(
      Provider<EmulatorConfigurationRemoteSource> sourceProvider) {
    return new EmulatorConfigurationRemoteDataStore_Factory(sourceProvider);
  }

  // Used by get() and by generated component code that has already resolved the source.
  public static EmulatorConfigurationRemoteDataStore newInstance(
      EmulatorConfigurationRemoteSource source) {
    return new EmulatorConfigurationRemoteDataStore(source);
  }
}
