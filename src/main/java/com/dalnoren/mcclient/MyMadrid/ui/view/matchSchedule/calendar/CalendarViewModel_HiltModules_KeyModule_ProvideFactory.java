/*
 * Supplies the key-set boolean for CalendarViewModel. Both get() and provide() delegate to
 * KeyModule.provide(), which always returns true.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.calendar.HiltKeyModuleProvideFactory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared INSTANCE held by HiltKeyModuleProvideFactory instead of constructing a new
   * factory. This class has no fields, so one object can serve every caller.
   */
  public static CalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return HiltKeyModuleProvideFactory.INSTANCE;
  }

  public static boolean provide() {
    return CalendarViewModel_HiltModules.KeyModule.provide();
  }
}
