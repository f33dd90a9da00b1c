/*
 * Creates BasicAnalyticTracker objects that need no constructor arguments. It then fills their
 * inherited tracker field through the setter of BaseTrackable_MembersInjector before returning
 * them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BasicAnalyticTracker_Factory implements Factory<BasicAnalyticTracker> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public BasicAnalyticTracker_Factory(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public BasicAnalyticTracker get() {
    // Construction comes before injection, so the tracker field is not yet set while the
    // constructor runs.
    BasicAnalyticTracker instance = newInstance();
    // Each get gives the new object its own Lazy, and no handler is requested until that object
    // calls get on it.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static BasicAnalyticTracker_Factory create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new BasicAnalyticTracker_Factory(analyticsTrackerHandlerProvider);
  }

  /**
   * Returns a bare object with the tracker field unset, so a caller that uses it directly has to
   * inject it separately.
   */
  public static BasicAnalyticTracker newInstance() {
    return new BasicAnalyticTracker();
  }
}
