/*
 * Sets the analytics tracker field that RadioAnalyticTracker inherits, on an instance that already
 * exists, by handing BaseTrackable_MembersInjector a lazily resolved handler.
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
public final class RadioAnalyticTracker_MembersInjector implements MembersInjector<RadioAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RadioAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<RadioAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RadioAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  /**
   * Does the same step as the factory's get() but skips construction. Each call wraps the provider
   * in a new DoubleCheck Lazy, so the handler is resolved when the instance first uses that field,
   * not here.
   */
  @Override
  public void injectMembers(RadioAnalyticTracker instance) {
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
