/*
 * Supplies the Boolean key-set entry for TodayViewModel by delegating to
 * TodayViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today;

import app.today.TodayKeyModuleFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TodayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TodayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the shared object in TodayKeyModuleFactoryHolder rather than a new factory; the
    // class holds no fields, so one object is enough.
    return TodayKeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayViewModel_HiltModules.KeyModule.provide();
  }
}
