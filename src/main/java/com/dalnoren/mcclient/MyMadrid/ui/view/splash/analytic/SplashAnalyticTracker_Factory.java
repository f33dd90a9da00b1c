/*
 * Makes a SplashAnalyticTracker with its no-argument constructor. It then hands the tracker a
 * lazily resolved AnalyticsTrackerHandler through BaseTrackable_MembersInjector.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashAnalyticTracker_Factory implements Factory<SplashAnalyticTracker> {
  // Read only in get(); each call wraps it in a fresh Lazy.
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public SplashAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public SplashAnalyticTracker get() {
    // The handler is set after construction, so the tracker's constructor cannot use it.
    SplashAnalyticTracker instance = newInstance();
    // DoubleCheck.lazy defers the provider call until the tracker first asks for the handler, then
    // reuses that result.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static SplashAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new SplashAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  // Builds a tracker with no handler set; callers must inject the handler themselves.
  public static SplashAnalyticTracker newInstance() {
    return new SplashAnalyticTracker();
  }
}
