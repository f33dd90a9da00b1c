/*
 * Sets the one analytics tracker field of a BaseTrackable, wrapping the provider in a Lazy so the
 * handler is requested only when the object first calls get on it. Its static setter is also
 * called directly by BasicAnalyticTracker_Factory and BasicAnalyticTracker_MembersInjector, which
 * reuse it for their subclass.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseTrackable_MembersInjector implements MembersInjector<BaseTrackable> {
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public BaseTrackable_MembersInjector(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  public static MembersInjector<BaseTrackable> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new BaseTrackable_MembersInjector(analyticsTrackerHandlerProvider);
  }

  @Override
  public void injectMembers(BaseTrackable instance) {
    // A new Lazy is made for each injection; within that wrapper the first get result is kept and
    // reused.
    injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
  }

  /**
   * Takes the base type, so the factory and injector of a subclass can pass their own instances to
   * it.
   */
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable.analyticsTracker")
  public static void injectAnalyticsTracker(BaseTrackable instance,
      Lazy<AnalyticsTrackerHandler> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
