/*
 * Sets the analytics handler on a RankAnalyticTracker built elsewhere, the same step
 * RankAnalyticTracker_Factory.get() runs after construction. It keeps only the handler provider,
 * and injectMembers works on any existing instance.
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
public final class RankAnalyticTracker_MembersInjector implements MembersInjector<RankAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RankAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<RankAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RankAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(RankAnalyticTracker instance) {
    // DoubleCheck.lazy defers the provider call until first use, then keeps returning the object
    // it produced.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
