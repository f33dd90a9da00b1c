/*
 * Builds TodayAnalyticTracker objects for Dagger. get first makes a bare instance through
 * newInstance, then fills its analytics tracker member through the base-class injector
 * BaseTrackable_MembersInjector. The tracker is handed over as a lazy wrapper around the stored
 * provider.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata; get itself caches nothing and returns a new
 * tracker on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TodayAnalyticTracker_Factory implements Factory<TodayAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public TodayAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public TodayAnalyticTracker get() {
    TodayAnalyticTracker instance = newInstance();
    // DoubleCheck.lazy defers the provider call until the tracker is first used. It then keeps
    // returning that same handler, and each get call builds a fresh wrapper.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static TodayAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new TodayAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  public static TodayAnalyticTracker newInstance() {
    return new TodayAnalyticTracker();
  }
}
