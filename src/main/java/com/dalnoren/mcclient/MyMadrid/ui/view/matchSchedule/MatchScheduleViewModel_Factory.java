/*
 * Builds MatchScheduleViewModel instances. get() resolves the calendar and rank analytic trackers
 * eagerly and passes them to newInstance. It then sets the event bus, the main and IO dispatchers,
 * the navigation controller and the intent action dispatcher through
 * BaseViewModel_MembersInjector. All seven providers are fixed when the factory is made through
 * create or the constructor, and each get() call queries them again and returns a new view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule;

import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.RankAnalyticTracker;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.base.BaseViewModel_MembersInjector;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchScheduleViewModel_Factory implements Factory<MatchScheduleViewModel> {
  public final Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider;

  public final Provider<RankAnalyticTracker> rankAnalyticTrackerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public MatchScheduleViewModel_Factory(
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RankAnalyticTracker> rankAnalyticTrackerProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.calendarAnalyticTrackerProvider = calendarAnalyticTrackerProvider;
    this.rankAnalyticTrackerProvider = rankAnalyticTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public MatchScheduleViewModel get() {
    // Both trackers are obtained right away with get(), unlike LockViewModel_Factory, which defers
    // its constructor dependency behind a lazy handle, so a failing tracker binding fails when the
    // view model is created.
    MatchScheduleViewModel instance = newInstance(calendarAnalyticTrackerProvider.get(), rankAnalyticTrackerProvider.get());
    // The base fields are written only after the constructor returns, so the view model's
    // constructor cannot read the event bus, the dispatchers or the navigation handles.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy caches the first NavController the view model obtains, and the
    // IntentActionDispatcher on the next line is handled the same way.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  public static MatchScheduleViewModel_Factory create(
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RankAnalyticTracker> rankAnalyticTrackerProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new MatchScheduleViewModel_Factory(calendarAnalyticTrackerProvider, rankAnalyticTrackerProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Calls the constructor only, so a view model built here has none of its base fields set until
   * BaseViewModel_MembersInjector or MatchScheduleViewModel_MembersInjector fills them.
   */
  public static MatchScheduleViewModel newInstance(
      CalendarAnalyticTracker calendarAnalyticTracker, RankAnalyticTracker rankAnalyticTracker) {
    return new MatchScheduleViewModel(calendarAnalyticTracker, rankAnalyticTracker);
  }
}
