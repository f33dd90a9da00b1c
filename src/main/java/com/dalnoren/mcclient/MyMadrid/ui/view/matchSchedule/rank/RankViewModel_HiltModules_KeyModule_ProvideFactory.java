/*
 * Serves the boolean marker of RankViewModel's key-set entry. get() and the static provide() both
 * return the value of KeyModule.provide(), while create() hands out a shared factory instead of
 * allocating a new one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import holders.RankKeyModuleProvideFactoryHolder;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class RankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static RankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so the one instance kept by the holder can serve every caller.
    return RankKeyModuleProvideFactoryHolder.INSTANCE;
  }

  public static boolean provide() {
    return RankViewModel_HiltModules.KeyModule.provide();
  }
}
