/*
 * Builds RootAnalyticTracker objects: get() passes the NavController and StoreHelper from their
 * providers to the constructor, then injects the inherited analytics tracker field through
 * BaseTrackable_MembersInjector as a lazy handle. The ViewModelScoped metadata only records the
 * binding's scope. This class caches nothing, so each get() makes a new tracker, and any reuse
 * within a ViewModel comes from how the component holds this factory.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic;

import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.BaseTrackable_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreHelper;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RootAnalyticTracker_Factory implements Factory<RootAnalyticTracker> {
  public final Provider<NavController> navControllerProvider;

  public final Provider<StoreHelper> storeHelperProvider;

  public final Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider;

  public RootAnalyticTracker_Factory(Provider<NavController> navControllerProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    this.navControllerProvider = navControllerProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.analyticsTrackerHandlerProvider = analyticsTrackerHandlerProvider;
  }

  @Override
  public RootAnalyticTracker get() {
    // Both constructor arguments are resolved eagerly here, in argument order, before any member
    // injection, so a failing provider stops get() before a tracker exists.
    RootAnalyticTracker instance = newInstance(navControllerProvider.get(), storeHelperProvider.get());
    // The handler is deferred: DoubleCheck.lazy invokes its provider at most once, on first use,
    // and returns that same object for this instance afterwards.
    BaseTrackable_MembersInjector.injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerHandlerProvider));
    return instance;
  }

  public static RootAnalyticTracker_Factory create(Provider<NavController> navControllerProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<AnalyticsTrackerHandler> analyticsTrackerHandlerProvider) {
    return new RootAnalyticTracker_Factory(navControllerProvider, storeHelperProvider, analyticsTrackerHandlerProvider);
  }

  public static RootAnalyticTracker newInstance(NavController navController,
      StoreHelper storeHelper) {
    return new RootAnalyticTracker(navController, storeHelper);
  }
}
