/*
 * Builds SettingsAnalyticTracker objects for Dagger. get() calls the no-argument constructor, then
 * sets the tracker's inherited analytics-tracker field through BaseTrackable_MembersInjector. The
 * handler provider is wrapped in a memoizing Lazy, so the handler is only requested when the
 * tracker first uses it.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.analytic;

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
public final class SettingsAnalyticTracker_Factory implements Factory<SettingsAnalyticTracker> {
  // Not resolved here; each get() wraps it in a fresh Lazy, so the handler is fetched only when
  // that tracker first reads it.
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public SettingsAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public SettingsAnalyticTracker get() {
    SettingsAnalyticTracker instance = newInstance();
    // Injection runs after the constructor returns, so the tracker's constructor cannot see the
    // handler; this instance gets its own cached handler.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static SettingsAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new SettingsAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  public static SettingsAnalyticTracker newInstance() {
    return new SettingsAnalyticTracker();
  }
}
