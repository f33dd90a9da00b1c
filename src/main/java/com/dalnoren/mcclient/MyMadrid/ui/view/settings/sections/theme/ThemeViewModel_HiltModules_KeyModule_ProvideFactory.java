/*
 * Wraps KeyModule's constant in a Dagger factory: get() boxes provide(), which delegates to
 * ThemeViewModel_HiltModules.KeyModule.provide(), so the value is true on every call. The
 * qualifier metadata names HiltViewModelMap.KeySet, matching the module method.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme;

import app.settings.theme.ThemeViewModelFactoryHolder;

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
public final class ThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the object stored in ThemeViewModelFactoryHolder.factory rather than constructing
    // a new factory, so all callers receive that same object.
    return ThemeViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return ThemeViewModel_HiltModules.KeyModule.provide();
  }
}
