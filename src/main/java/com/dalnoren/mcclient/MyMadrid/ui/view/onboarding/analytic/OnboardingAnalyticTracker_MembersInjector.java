/*
 * Sets the analytics tracker handler of an existing OnboardingAnalyticTracker through the base
 * trackable's injector. It wraps the provider in a new lazy handle on every call, so the handler
 * is resolved only when the tracker first uses it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingAnalyticTracker_MembersInjector implements MembersInjector<OnboardingAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public OnboardingAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<OnboardingAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new OnboardingAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(OnboardingAnalyticTracker instance) {
    // Mirrors the factory's injection step, so trackers built either way end up with the same
    // lazily resolved handler.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
