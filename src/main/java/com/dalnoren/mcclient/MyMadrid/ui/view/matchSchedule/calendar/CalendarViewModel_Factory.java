/*
 * Builds CalendarViewModel objects for the injection graph from eleven providers. get() first
 * resolves six dependencies and passes them to the constructor through newInstance: the match and
 * competition flows, the filter handler, the analytic tracker, the remote configuration and the
 * saved state. It then sets five base view-model members through BaseViewModel_MembersInjector.
 * The event bus and both coroutine dispatchers are fetched at once, while the navigation
 * controller and intent action dispatcher are wrapped in DoubleCheck.lazy. The factory keeps no
 * instance, so every get() calls the constructor and resolves each provider again.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.ui.util.CompetitionsFlow;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler;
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
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  public final Provider<MatchesFlow> matchesFlowProvider;

  public final Provider<CompetitionsFlow> competitionsFlowProvider;

  public final Provider<CalendarFilterHandler> calendarFilterHandlerProvider;

  /**
   * The tracker comes from its own provider, so this view model shares whatever object that
   * binding supplies.
   */
  public final Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider;

  public final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Fetched on each get(), so every new view model receives the saved state the provider holds at
   * that moment.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<EventBus> eventBusProvider;

  /**
   * The main and io dispatchers share the CoroutineDispatcher type and are told apart only by
   * position in the constructor and create(). Swapping them would compile silently.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  public CalendarViewModel_Factory(Provider<MatchesFlow> matchesFlowProvider,
      Provider<CompetitionsFlow> competitionsFlowProvider,
      Provider<CalendarFilterHandler> calendarFilterHandlerProvider,
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.matchesFlowProvider = matchesFlowProvider;
    this.competitionsFlowProvider = competitionsFlowProvider;
    this.calendarFilterHandlerProvider = calendarFilterHandlerProvider;
    this.calendarAnalyticTrackerProvider = calendarAnalyticTrackerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Each constructor provider is called exactly once per get(), in declaration order.
    CalendarViewModel instance = newInstance(matchesFlowProvider.get(), competitionsFlowProvider.get(), calendarFilterHandlerProvider.get(), calendarAnalyticTrackerProvider.get(), remoteConfigurationProvider.get(), savedStateHandleProvider.get());
    // Members are set only after the constructor returns, so code inside the constructor cannot
    // see the event bus, dispatchers, navigation controller or intent dispatcher assigned here.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // Because these two are wrapped lazily, their providers are not called until the view model
    // first reads them. A failure in building them therefore surfaces at that use, not here.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * Static entry point that takes the same eleven providers, in the same order, as the
   * constructor.
   */
  public static CalendarViewModel_Factory create(Provider<MatchesFlow> matchesFlowProvider,
      Provider<CompetitionsFlow> competitionsFlowProvider,
      Provider<CalendarFilterHandler> calendarFilterHandlerProvider,
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new CalendarViewModel_Factory(matchesFlowProvider, competitionsFlowProvider, calendarFilterHandlerProvider, calendarAnalyticTrackerProvider, remoteConfigurationProvider, savedStateHandleProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Takes values that are already resolved and skips the five member injections get() performs.
   * CalendarViewModel_MembersInjector applies those members to an instance built this way.
   */
  public static CalendarViewModel newInstance(MatchesFlow matchesFlow,
      CompetitionsFlow competitionsFlow, CalendarFilterHandler calendarFilterHandler,
      CalendarAnalyticTracker calendarAnalyticTracker, RemoteConfiguration remoteConfiguration,
      SavedStateHandle savedStateHandle) {
    return new CalendarViewModel(matchesFlow, competitionsFlow, calendarFilterHandler, calendarAnalyticTracker, remoteConfiguration, savedStateHandle);
  }
}
