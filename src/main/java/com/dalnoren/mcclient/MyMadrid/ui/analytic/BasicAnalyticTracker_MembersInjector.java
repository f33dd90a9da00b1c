/*
 * Injects an existing BasicAnalyticTracker by delegating to the static setter of
 * BaseTrackable_MembersInjector, because the only field it injects is inherited from
 * BaseTrackable. The result matches what BasicAnalyticTracker_Factory does right after
 * construction.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BasicAnalyticTracker_MembersInjector implements MembersInjector<BasicAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public BasicAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<BasicAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new BasicAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(BasicAnalyticTracker instance) {
    // As in the factory, a new Lazy is made on each call, so injecting the same object twice
    // replaces its earlier wrapper.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
