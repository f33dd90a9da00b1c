/*
 * Supplies AnalyticsTrackerHandler objects built from two analytic objects. get asks the two
 * providers in turn and passes the results to newInstance, which only calls the constructor.
 * Although a Singleton scope is recorded, nothing in this factory caches, so each get call yields
 * a new handler.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsTrackerHandler_Factory implements Factory<AnalyticsTrackerHandler> {
  public final Provider<AdobeAnalytic> adobeAnalyticProvider;

  public final Provider<PerformanceAnalytic> performanceAnalyticProvider;

  public AnalyticsTrackerHandler_Factory(Provider<AdobeAnalytic> adobeAnalyticProvider,
      Provider<PerformanceAnalytic> performanceAnalyticProvider) {
    this.adobeAnalyticProvider = adobeAnalyticProvider;
    this.performanceAnalyticProvider = performanceAnalyticProvider;
  }

  /**
   * Both providers are called on every get, so unless they are scoped themselves, each handler
   * receives its own newly built analytic objects.
   */
  @Override
  public AnalyticsTrackerHandler get() {
    return newInstance(adobeAnalyticProvider.get(), performanceAnalyticProvider.get());
  }

  public static AnalyticsTrackerHandler_Factory create(
      Provider<AdobeAnalytic> adobeAnalyticProvider,
      Provider<PerformanceAnalytic> performanceAnalyticProvider) {
    return new AnalyticsTrackerHandler_Factory(adobeAnalyticProvider, performanceAnalyticProvider);
  }

  /**
   * Static so that a caller that already holds both instances can build a handler without any
   * providers.
   */
  public static AnalyticsTrackerHandler newInstance(AdobeAnalytic adobeAnalytic,
      PerformanceAnalytic performanceAnalytic) {
    return new AnalyticsTrackerHandler(adobeAnalytic, performanceAnalytic);
  }
}
