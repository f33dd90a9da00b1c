/*
 * Exposes KeyModule.provide as a Factory of Boolean: get() and the static provide() both forward
 * to it and so return true. create() hands back a shared instance held by
 * LockViewModelKeyFactorySingleton rather than building a new one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.maintenance;

import app.ui.screen.LockViewModelKeyFactorySingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LockViewModelKeyFactorySingleton.instance;
  }

  public static boolean provide() {
    return LockViewModel_HiltModules.KeyModule.provide();
  }
}
