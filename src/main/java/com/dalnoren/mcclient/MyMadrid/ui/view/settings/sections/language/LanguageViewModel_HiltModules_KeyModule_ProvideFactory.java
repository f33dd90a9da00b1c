/*
 * Supplies the Boolean for LanguageViewModel's key-set entry by delegating to KeyModule.provide,
 * so get() always yields true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language;

import language.LanguageViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the object stored in LanguageViewModelFactoryHolder.factory instead of constructing
    // a new factory on each call.
    return LanguageViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return LanguageViewModel_HiltModules.KeyModule.provide();
  }
}
