/*
 * Dagger factory for the KeyModule's key-set entry; both get and provide delegate to
 * KeyModule.provide.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match;

import factories.ComposableContentWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant boolean from provide so it fits Factory<Boolean>.
    return provide();
  }

  public static MatchItemViewModelInjectionsProvider_HiltModules_KeyModule_ProvideFactory create() {
    return ComposableContentWrapper.INSTANCE;
  }

  public static boolean provide() {
    return MatchItemViewModelInjectionsProvider_HiltModules.KeyModule.provide();
  }
}
