/*
 * Dagger factory for KeyModule's boolean entry: get() and provide() both forward to
 * KeyModule.provide(), so they always return true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tooltip;

import app.tooltip.TooltipViewModelFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TooltipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TooltipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance stored in TooltipViewModelFactoryHolder.factory instead of constructing
    // one.
    return TooltipViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return TooltipViewModel_HiltModules.KeyModule.provide();
  }
}
