/*
 * Injects the one member RootAnalyticTracker inherits from its base, the analytics tracker
 * handler, into an instance built elsewhere. StoreHelper and NavController are constructor
 * arguments and are not touched here.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RootAnalyticTracker_MembersInjector implements MembersInjector<RootAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RootAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<RootAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RootAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  /**
   * Each call creates a new Lazy around the shared provider, so the handler is not fetched until
   * that instance first uses it.
   */
  @Override
  public void injectMembers(RootAnalyticTracker instance) {
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
