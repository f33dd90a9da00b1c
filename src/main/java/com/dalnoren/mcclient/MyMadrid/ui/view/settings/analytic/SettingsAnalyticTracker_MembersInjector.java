/*
 * Sets the inherited analytics-tracker field on a SettingsAnalyticTracker that already exists,
 * using the same Lazy wrapping as SettingsAnalyticTracker_Factory.get().
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAnalyticTracker_MembersInjector implements MembersInjector<SettingsAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public SettingsAnalyticTracker_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<SettingsAnalyticTracker> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new SettingsAnalyticTracker_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(SettingsAnalyticTracker instance) {
    // Each call builds a new Lazy, so each injected tracker caches its own handler, and a second
    // call on the same tracker replaces the first Lazy.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }
}
