/*
 * Produces EmulatorConfigurationLocalSourceImpl objects for Dagger from a Files.App provider and
 * an emulator-configuration mapper provider. The mapper type is the same one produced by
 * EmulatorConfigurationLocalEntityMapper_Factory. get() resolves the Files.App provider first and
 * then the mapper, then passes both to the static newInstance() for construction.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.EmulatorConfigurationLocalEntityMapper;
import com.lorneza.sdk.core.shared.device.Files;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EmulatorConfigurationLocalSourceImpl_Factory implements Factory<EmulatorConfigurationLocalSourceImpl> {
  public final Provider<Files.App> filesAppProvider;

  /**
   * This field holds a provider of the mapper, not a mapper instance; a mapper is obtained only
   * when get() runs.
   */
  public final Provider<EmulatorConfigurationLocalEntityMapper> emulatorConfigurationLocalEntityMapperProvider;

  public EmulatorConfigurationLocalSourceImpl_Factory(Provider<Files.App> filesAppProvider,
      Provider<EmulatorConfigurationLocalEntityMapper> emulatorConfigurationLocalEntityMapperProvider) {
    this.filesAppProvider = filesAppProvider;
    this.emulatorConfigurationLocalEntityMapperProvider = emulatorConfigurationLocalEntityMapperProvider;
  }

  @Override
  public EmulatorConfigurationLocalSourceImpl get() {
    // Both dependencies are looked up again on each call, so each returned source is a new object.
    return newInstance(filesAppProvider.get(), emulatorConfigurationLocalEntityMapperProvider.get());
  }

  public static EmulatorConfigurationLocalSourceImpl_Factory create(
      Provider<Files.App> filesAppProvider,
      Provider<EmulatorConfigurationLocalEntityMapper> emulatorConfigurationLocalEntityMapperProvider) {
    return new EmulatorConfigurationLocalSourceImpl_Factory(filesAppProvider, emulatorConfigurationLocalEntityMapperProvider);
  }

  /**
   * Lets callers pass a Files.App and mapper directly, bypassing providers; arguments go to the
   * constructor unchanged.
   */
  public static EmulatorConfigurationLocalSourceImpl newInstance(Files.App filesApp,
      EmulatorConfigurationLocalEntityMapper emulatorConfigurationLocalEntityMapper) {
    return new EmulatorConfigurationLocalSourceImpl(filesApp, emulatorConfigurationLocalEntityMapper);
  }
}
