/*
 * Produces TodayViewModel instances for injection. The constructor takes eight dependencies: the
 * match flow, preferences, saved state, two analytic trackers, remote and emulator configuration,
 * and the preseason match mapper. After construction, get sets the five shared base fields through
 * BaseViewModel_MembersInjector, with the navigation controller and intent action dispatcher
 * wrapped lazily. Every get call draws from the providers again and returns a new view model.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.today;

import androidx.lifecycle.SavedStateHandle;

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.mapper.PreseasonMatchUIMapper;
import com.dalnoren.mcclient.MyMadrid.ui.util.MatchesFlow;
import com.dalnoren.mcclient.MyMadrid.ui.view.root.analytic.RadioAnalyticTracker;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.analytic.TodayAnalyticTracker;
import com.lorneza.sdk.core.shared.device.Preferences;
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
public final class TodayViewModel_Factory implements Factory<TodayViewModel> {
  /**
   * Providers for the eight constructor arguments come first, in constructor order; get reads each
   * one once per call.
   */
  public final Provider<MatchesFlow> matchesFlowProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider;

  public final Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigProvider;

  public final Provider<EmulatorConfigurationProvider> emulatorConfigProvider;

  public final Provider<PreseasonMatchUIMapper> preseasonMatchMapperProvider;

  /**
   * The remaining five providers feed the base view-model fields rather than the constructor,
   * matching TodayViewModel_MembersInjector.
   */
  public final Provider<EventBus> eventBusProvider;

  /**
   * Both dispatcher providers share the CoroutineDispatcher type, so only their order tells main
   * from IO; swapping them in create or in the constructor call would compile and exchange the
   * threads the view model runs on.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<IntentActionDispatcher> intentActionDispatcherProvider;

  /**
   * Stores the thirteen providers without calling them, so building the factory resolves no
   * dependency; a failing provider only shows up when get runs.
   */
  public TodayViewModel_Factory(Provider<MatchesFlow> matchesFlowProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigProvider,
      Provider<PreseasonMatchUIMapper> preseasonMatchMapperProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    this.matchesFlowProvider = matchesFlowProvider;
    this.preferencesProvider = preferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.todayAnalyticTrackerProvider = todayAnalyticTrackerProvider;
    this.radioAnalyticTrackerProvider = radioAnalyticTrackerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.emulatorConfigProvider = emulatorConfigProvider;
    this.preseasonMatchMapperProvider = preseasonMatchMapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navControllerProvider = navControllerProvider;
    this.intentActionDispatcherProvider = intentActionDispatcherProvider;
  }

  @Override
  public TodayViewModel get() {
    // All eight constructor dependencies are resolved before any base field is set, so a provider
    // that throws here leaves no partly injected view model behind.
    TodayViewModel instance = newInstance(matchesFlowProvider.get(), preferencesProvider.get(), savedStateHandleProvider.get(), todayAnalyticTrackerProvider.get(), radioAnalyticTrackerProvider.get(), remoteConfigProvider.get(), emulatorConfigProvider.get(), preseasonMatchMapperProvider.get());
    // Base fields are set only after construction, so the TodayViewModel constructor cannot rely
    // on the event bus, dispatchers or navigation members being present.
    BaseViewModel_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseViewModel_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    BaseViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    // DoubleCheck.lazy postpones navControllerProvider.get() until first access and returns that
    // same controller afterwards; the intent action dispatcher on the next line is handled the
    // same way.
    BaseViewModel_MembersInjector.injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    BaseViewModel_MembersInjector.injectIntentActionDispatcher(instance, DoubleCheck.lazy(intentActionDispatcherProvider));
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same thirteen providers in the
   * same order.
   */
  public static TodayViewModel_Factory create(Provider<MatchesFlow> matchesFlowProvider,
      Provider<Preferences> preferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TodayAnalyticTracker> todayAnalyticTrackerProvider,
      Provider<RadioAnalyticTracker> radioAnalyticTrackerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigProvider,
      Provider<PreseasonMatchUIMapper> preseasonMatchMapperProvider,
      Provider<EventBus> eventBusProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<NavController> navControllerProvider,
      Provider<IntentActionDispatcher> intentActionDispatcherProvider) {
    return new TodayViewModel_Factory(matchesFlowProvider, preferencesProvider, savedStateHandleProvider, todayAnalyticTrackerProvider, radioAnalyticTrackerProvider, remoteConfigProvider, emulatorConfigProvider, preseasonMatchMapperProvider, eventBusProvider, mainDispatcherProvider, ioDispatcherProvider, navControllerProvider, intentActionDispatcherProvider);
  }

  /**
   * Creates a view model with constructor dependencies only; its base fields stay unset until
   * injected separately, for example through TodayViewModel_MembersInjector.injectMembers.
   */
  public static TodayViewModel newInstance(MatchesFlow matchesFlow, Preferences preferences,
      SavedStateHandle savedState, TodayAnalyticTracker todayAnalyticTracker,
      RadioAnalyticTracker radioAnalyticTracker, RemoteConfigurationProvider remoteConfig,
      EmulatorConfigurationProvider emulatorConfigProvider,
      PreseasonMatchUIMapper preseasonMatchUIMapper) {
    return new TodayViewModel(matchesFlow, preferences, savedState, todayAnalyticTracker, radioAnalyticTracker, remoteConfig, emulatorConfigProvider, preseasonMatchUIMapper);
  }
}
