/*
 * Builds CalendarAnalyticTracker instances for the injection graph. get() calls the no-argument
 * constructor through newInstance, then sets the tracker's analytics handler through
 * BaseTrackable_MembersInjector. The handler provider is wrapped in DoubleCheck.lazy, so no
 * handler is requested until the tracker first uses it. The class carries singleton scope
 * metadata, but the factory holds no cached instance and calls the constructor on every get().
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CalendarAnalyticTracker_Factory implements Factory<CalendarAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public CalendarAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public CalendarAnalyticTracker get() {
    CalendarAnalyticTracker instance = newInstance();
    // Injection has to come after newInstance returns, because the handler is set on the already
    // built object; the tracker cannot reach the handler from inside its constructor.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static CalendarAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new CalendarAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  /**
   * Constructor-only path that skips the handler injection get() performs.
   */
  public static CalendarAnalyticTracker newInstance() {
    return new CalendarAnalyticTracker();
  }
}
