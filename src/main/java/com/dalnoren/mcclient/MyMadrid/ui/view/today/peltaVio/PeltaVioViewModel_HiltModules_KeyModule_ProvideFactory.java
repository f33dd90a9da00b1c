/*
 * Supplies the boolean that KeyModule contributes for PeltaVioViewModel's key-set entry by
 * delegating to KeyModule.provide.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.peltaVio;

import lambdas.InstanceHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PeltaVioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so the one static instance from InstanceHolder serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PeltaVioViewModel_HiltModules.KeyModule.provide();
  }
}
