/*
 * Sets the analytics handler on a CalendarAnalyticTracker that was constructed elsewhere,
 * repeating the injection step CalendarAnalyticTracker_Factory.get() performs after construction.
 * It holds only the handler provider, and injectMembers can be applied to any existing instance.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CalendarAnalyticTracker_MembersInjector implements MembersInjector<CalendarAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public CalendarAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<CalendarAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new CalendarAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(CalendarAnalyticTracker instance) {
    // The provider is wrapped in DoubleCheck.lazy, so the handler is fetched on first use and that
    // same object comes back on every later use of the Lazy.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
