/*
 * Builds RmtvAnalyticTracker with its no-argument constructor, then sets its analytics handler
 * through BaseTrackable_MembersInjector. The handler is passed as a Lazy, so the handler provider
 * is called only when the tracker first uses it. The class carries ViewModelScoped scope metadata.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.analytic;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RmtvAnalyticTracker_Factory implements Factory<RmtvAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RmtvAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public RmtvAnalyticTracker get() {
    RmtvAnalyticTracker instance = newInstance();
    // A new Lazy is made for each tracker built here, and it resolves the handler at most once.
    // Any sharing of trackers within one view model comes from the component calling this factory,
    // not from get().
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static RmtvAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RmtvAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  // Builds the tracker without its analytics handler. Callers using this directly must inject the
  // handler themselves, as get() does.
  public static RmtvAnalyticTracker newInstance() {
    return new RmtvAnalyticTracker();
  }
}
