/*
 * Supplies the Boolean key-set entry for StoreViewModel by delegating to
 * StoreViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.store;

import app.store.webview.StoreKeyModuleFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared object held by StoreKeyModuleFactoryHolder rather than a new factory; the
    // class has no fields, so one object suffices.
    return StoreKeyModuleFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreViewModel_HiltModules.KeyModule.provide();
  }
}
