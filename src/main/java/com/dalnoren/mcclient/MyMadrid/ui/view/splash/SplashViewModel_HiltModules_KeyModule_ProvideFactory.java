/*
 * Supplies the key-set marker for SplashViewModel by delegating to KeyModule.provide(), so get()
 * always yields true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash;

import holders.ProvideFactoryHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by ProvideFactoryHolder instead of a new one; the factory
    // has no fields, so one instance can serve every caller.
    return ProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }
}
