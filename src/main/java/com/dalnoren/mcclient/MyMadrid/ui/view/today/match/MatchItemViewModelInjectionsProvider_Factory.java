/*
 * Dagger factory that assembles MatchItemViewModelInjectionsProvider from twelve dependencies. It
 * holds one provider per dependency and defers all resolution until get, which pulls a fresh value
 * from each provider and passes them in constructor order. Two of the dependencies share the
 * CoroutineDispatcher type and are told apart only by the main and IO qualifiers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today.match;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration;
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler;
import com.dalnoren.mcclient.MyMadrid.ui.handler.ExperienceViewHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager;
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.analytic.CalendarAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker;
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope means the factory is unscoped. The two qualifiers keep the main and IO
 * dispatcher bindings apart, because both resolve to CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.MainDispatcher",
    "com.lorneza.sdk.core.di.qualifiers.IODispatcher"
})
@DaggerGenerated
public final class MatchItemViewModelInjectionsProvider_Factory implements Factory<MatchItemViewModelInjectionsProvider> {
  // Each provider field is set once in the constructor and read only in get, one field per
  // constructor argument of the view model.
  public final Provider<LiveMatchesManager> liveMatchesManagerProvider;

  public final Provider<CartoViewHandler> cartoViewHandlerProvider;

  public final Provider<ExperienceViewHandler> experienceViewHandlerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  // Tracker used for the today screen's analytics; its own factory fills in a lazily resolved
  // analytics handler after construction.
  public final Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider;

  public final Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider;

  public final Provider<RemoteConfiguration> remoteConfigurationProvider;

  // Bound under the main-dispatcher qualifier. Its position before ioDispatcherProvider must match
  // the constructor, because a swap would still compile with both being CoroutineDispatcher.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Bound under the IO-dispatcher qualifier and always passed as the last constructor argument.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Only stores the providers; no dependency is created or checked here, so a provider that fails
  // shows up only when get is called.
  public MatchItemViewModelInjectionsProvider_Factory(
      Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<CartoViewHandler> cartoViewHandlerProvider,
      Provider<ExperienceViewHandler> experienceViewHandlerProvider,
      Provider<EventBus> eventBusProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider,
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liveMatchesManagerProvider = liveMatchesManagerProvider;
    this.cartoViewHandlerProvider = cartoViewHandlerProvider;
    this.experienceViewHandlerProvider = experienceViewHandlerProvider;
    this.eventBusProvider = eventBusProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
    this.todayAnalyticTrackerProvider = todayAnalyticTrackerProvider;
    this.calendarAnalyticTrackerProvider = calendarAnalyticTrackerProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MatchItemViewModelInjectionsProvider get() {
    // Each call resolves all twelve providers in the listed order and returns a new instance. A
    // provider that throws stops construction before any later provider is touched.
    return newInstance(liveMatchesManagerProvider.get(), cartoViewHandlerProvider.get(), experienceViewHandlerProvider.get(), eventBusProvider.get(), savedStateHandleProvider.get(), navControllerProvider.get(), intentActionDispatcherProvider.get(), todayAnalyticTrackerProvider.get(), calendarAnalyticTrackerProvider.get(), remoteConfigurationProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry used by generated component code. It wraps the providers without resolving them,
  // exactly like the constructor.
  public static MatchItemViewModelInjectionsProvider_Factory create(
      Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<CartoViewHandler> cartoViewHandlerProvider,
      Provider<ExperienceViewHandler> experienceViewHandlerProvider,
      Provider<EventBus> eventBusProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider,
      Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider,
      Provider<CalendarAnalyticTracker> calendarAnalyticTrackerProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MatchItemViewModelInjectionsProvider_Factory(liveMatchesManagerProvider, cartoViewHandlerProvider, experienceViewHandlerProvider, eventBusProvider, savedStateHandleProvider, navControllerProvider, intentActionDispatcherProvider, todayAnalyticTrackerProvider, calendarAnalyticTrackerProvider, remoteConfigurationProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Builds the view model directly from already resolved values, bypassing the providers. The
  // parameter order mirrors the constructor one for one, including main before IO dispatcher.
  public static MatchItemViewModelInjectionsProvider newInstance(LiveMatchesManager liveMatchesManager,
      CartoViewHandler cartoViewHandler, ExperienceViewHandler experienceViewHandler,
      EventBus eventBus, SavedStateHandle savedStateHandle, NavController navController,
      IntentActionDispatcher intentActionDispatcher, TodayAnalyticTracker todayAnalyticTracker,
      CalendarAnalyticTracker calendarAnalyticTracker, RemoteConfiguration remoteConfiguration,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new MatchItemViewModelInjectionsProvider(liveMatchesManager, cartoViewHandler, experienceViewHandler, eventBus, savedStateHandle, navController, intentActionDispatcher, todayAnalyticTracker, calendarAnalyticTracker, remoteConfiguration, mainDispatcher, ioDispatcher);
  }
}
