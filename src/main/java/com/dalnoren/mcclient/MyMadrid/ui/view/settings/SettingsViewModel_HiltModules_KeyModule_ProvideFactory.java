/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so get() always returns true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings;

import app.settings.SettingsViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the instance held in a static field of SettingsViewModelFactoryHolder instead of
   * constructing a new one.
   */
  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SettingsViewModelFactoryHolder.settingsViewModelFactory;
  }

  /**
   * Static route to the module method, for callers that need the value without a factory instance.
   */
  public static boolean provide() {
    return SettingsViewModel_HiltModules.KeyModule.provide();
  }
}
