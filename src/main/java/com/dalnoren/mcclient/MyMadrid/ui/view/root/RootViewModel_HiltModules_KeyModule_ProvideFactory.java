/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so the key-set entry for RootViewModel can be
 * requested like any other binding. get() boxes the result of provide(), which delegates to
 * KeyModule.provide() and so returns true on every call.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root;

import app.root.coroutines.RootViewModelHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static RootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held in a static field instead of allocating a new factory on each
    // call.
    return RootViewModelHolder.factory;
  }

  public static boolean provide() {
    return RootViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }
}
