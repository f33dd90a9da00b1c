/*
 * Builds RadioAnalyticTracker objects for Dagger: get() constructs one from the NavController
 * provider, then sets its inherited analytics tracker field through BaseTrackable_MembersInjector.
 * Both providers are kept from construction and read again on each get().
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RadioAnalyticTracker_Factory implements Factory<RadioAnalyticTracker> {
  public final Provider<NavController> navControllerProvider;

  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RadioAnalyticTracker_Factory(Provider<NavController> navControllerProvider,
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.navControllerProvider = navControllerProvider;
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public RadioAnalyticTracker get() {
    RadioAnalyticTracker instance = newInstance(navControllerProvider.get());
    // Injection runs after the constructor returns, so the tracker's constructor cannot see the
    // analytics handler. DoubleCheck.lazy calls the provider only on first use and keeps that
    // result; a new Lazy is made on every get(), so two trackers never share one.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static RadioAnalyticTracker_Factory create(Provider<NavController> navControllerProvider,
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RadioAnalyticTracker_Factory(navControllerProvider, analyticsTrackerHandlerProvider);
  }

  /**
   * Plain constructor call with no member injection, so a tracker made this way has no analytics
   * handler until a members injector runs on it.
   */
  public static RadioAnalyticTracker newInstance(NavController navController) {
    return new RadioAnalyticTracker(navController);
  }
}
