/*
 * Builds MatchUIMapper objects by taking one value from each of four providers and passing them to
 * the mapper's constructor in a fixed order: context, resources, remote configuration, emulator
 * configuration. Callers either hold a factory from create() and call get(), or call newInstance()
 * with values they already have. The factory stores no mapper, so each get() call builds a new
 * one. Any single shared instance implied by the Singleton scope must come from the code that
 * holds this factory.
 */
package com.dalnoren.mcclient.MyMadrid.ui.mapper;

import android.content.Context;
import android.content.res.Resources;

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and the ApplicationContext qualifier are recorded here only as metadata, and nothing
 * in this class reads them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MatchUIMapper_Factory implements Factory<MatchUIMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider;

  public MatchUIMapper_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.emulatorConfigurationProvider = emulatorConfigurationProvider;
  }

  @Override
  public MatchUIMapper get() {
    // Providers are asked in parameter order, context first, so a provider that throws stops
    // construction before the later ones are asked.
    return newInstance(contextProvider.get(), resourcesProvider.get(), remoteConfigurationProvider.get(), emulatorConfigurationProvider.get());
  }

  public static MatchUIMapper_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    return new MatchUIMapper_Factory(contextProvider, resourcesProvider, remoteConfigurationProvider, emulatorConfigurationProvider);
  }

  public static MatchUIMapper newInstance(Context context, Resources resources,
      RemoteConfigurationProvider remoteConfigurationProvider,
      EmulatorConfigurationProvider emulatorConfigurationProvider) {
    return new MatchUIMapper(context, resources, remoteConfigurationProvider, emulatorConfigurationProvider);
  }
}
