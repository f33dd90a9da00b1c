/*
 * Dagger factory for OnboardingAnalyticTracker. get() builds the tracker with its no-argument
 * constructor, then injects the analytics tracker handler as a lazy wrapper through the base
 * trackable's member injector. The singleton scope metadata tells the generated component to keep
 * one instance, so this get() is expected to be reached once per component.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.analytic;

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
public final class OnboardingAnalyticTracker_Factory implements Factory<OnboardingAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public OnboardingAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public OnboardingAnalyticTracker get() {
    OnboardingAnalyticTracker instance = newInstance();
    // The handler is wrapped in DoubleCheck.lazy, so it is resolved on first use and then cached;
    // building the tracker does not build the handler.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static OnboardingAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new OnboardingAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  /**
   * Returns a tracker with no analytics handler set yet.
   */
  public static OnboardingAnalyticTracker newInstance() {
    return new OnboardingAnalyticTracker();
  }
}
