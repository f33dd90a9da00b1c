/*
 * Builds CalendarFilterHandler objects for dependency injection. get() takes an analytic tracker
 * from its provider and passes it to the constructor, then sets the Preferences dependency through
 * the base filter handler's member injector. Both providers are fixed when the factory is built
 * and are read again on every get() call. Each call therefore runs the constructor anew. The
 * ViewModelScoped scope metadata only records the intended scope, and get() itself does no
 * caching.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter;

import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker;
import com.lorneza.sdk.core.shared.device.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CalendarFilterHandler_Factory implements Factory<CalendarFilterHandler> {
  public final Provider<CalendarAnalyticTracker> analyticTrackerProvider;

  public final Provider<Preferences> preferencesProvider;

  public CalendarFilterHandler_Factory(
      Provider<CalendarAnalyticTracker> analyticTrackerProvider,
      Provider<Preferences> preferencesProvider) {
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CalendarFilterHandler get() {
    CalendarFilterHandler instance = newInstance(analyticTrackerProvider.get());
    // Preferences is set only after the constructor returns, so the handler's constructor cannot
    // read it.
    BaseFilterHandler_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CalendarFilterHandler_Factory create(
      Provider<CalendarAnalyticTracker> analyticTrackerProvider,
      Provider<Preferences> preferencesProvider) {
    return new CalendarFilterHandler_Factory(analyticTrackerProvider, preferencesProvider);
  }

  /**
   * Runs only the constructor step. A caller that uses this directly must still inject
   * Preferences, or the handler is left without it.
   */
  public static CalendarFilterHandler newInstance(CalendarAnalyticTracker analyticTracker) {
    return new CalendarFilterHandler(analyticTracker);
  }
}
