/*
 * Dagger factory for MatchEntityMapper, the one mapper here with a dependency: it stores a
 * Provider of EmulatorConfigurationProvider and, on each get(), pulls a value from it and passes
 * that value to the mapper's constructor through newInstance().
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper;

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MatchEntityMapper_Factory implements Factory<MatchEntityMapper> {
  /**
   * Resolved lazily: the provider is asked for a value only when get() runs, not when the factory
   * is built, and again on every later call.
   */
  public final Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider;

  public MatchEntityMapper_Factory(
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    this.emulatorConfigurationProvider = emulatorConfigurationProvider;
  }

  @Override
  public MatchEntityMapper get() {
    return newInstance(emulatorConfigurationProvider.get());
  }

  public static MatchEntityMapper_Factory create(
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    return new MatchEntityMapper_Factory(emulatorConfigurationProvider);
  }

  public static MatchEntityMapper newInstance(
      EmulatorConfigurationProvider emulatorConfigurationProvider) {
    return new MatchEntityMapper(emulatorConfigurationProvider);
  }
}
