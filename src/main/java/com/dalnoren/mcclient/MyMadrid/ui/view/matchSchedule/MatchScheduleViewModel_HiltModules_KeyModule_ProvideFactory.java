/*
 * Wraps KeyModule.provide as a Factory of Boolean for MatchScheduleViewModel's key set: get()
 * boxes the true returned by provide(). create() returns the single instance kept in
 * MatchScheduleViewModelKeyFactorySingleton instead of allocating a new one.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule;

import schedulekeys.MatchScheduleViewModelKeyFactorySingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MatchScheduleViewModelKeyFactorySingleton.instance;
  }

  public static boolean provide() {
    return MatchScheduleViewModel_HiltModules.KeyModule.provide();
  }
}
