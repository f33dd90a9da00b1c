/*
 * Builds RankAnalyticTracker instances for the injection graph. get() calls the no-argument
 * constructor through newInstance, then sets the analytics handler through
 * BaseTrackable_MembersInjector. The handler provider is wrapped in DoubleCheck.lazy so the
 * handler is not requested until first use. The class has singleton scope metadata, but the
 * factory itself caches nothing and calls the constructor on every get().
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
public final class RankAnalyticTracker_Factory implements Factory<RankAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RankAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public RankAnalyticTracker get() {
    RankAnalyticTracker instance = newInstance();
    // This must run after construction, because the handler is set on the finished object and is
    // not available inside the constructor.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static RankAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RankAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  /**
   * Constructor-only path that skips the handler injection get() performs.
   */
  public static RankAnalyticTracker newInstance() {
    return new RankAnalyticTracker();
  }
}
